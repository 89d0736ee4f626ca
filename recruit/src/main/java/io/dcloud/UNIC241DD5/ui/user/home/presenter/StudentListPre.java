/*
 * Turns actions on the study and purchase screens into service requests. Each public method builds
 * a fresh HashMap of parameters, subscribes an HttpObserver built with the inherited lifecycle,
 * and hands the reply to a view interface obtained through getView. The fetch calls pass their
 * models to setter methods on the view. wallet and the save, finish and star calls ignore a
 * successful reply and report only failures. The class has no fields of its own, so later calls
 * such as oderQwb or payMoneyZfb get their id or order number only from their arguments, never
 * from an earlier reply.
 */
package io.dcloud.UNIC241DD5.ui.user.home.presenter;

import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.observer.HttpObserver;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.WelfLevelModel;
import io.dcloud.UNIC241DD5.model.user.CategoryAllModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.CollDetailsModel;
import io.dcloud.UNIC241DD5.model.user.CourseDetailModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.model.user.ResultModel;
import io.dcloud.UNIC241DD5.model.user.StsModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.net.ServiceManger;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IStudentListView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IVideoDetailsView;

import java.util.HashMap;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * Presenter shared by the student list, course detail and video detail screens. Methods that take
 * type report to IVideoDetailsView when type is 3 and to IDetailsView for any other value.
 */
public class StudentListPre extends ThatBasePresenter {

    public StudentListPre() {
    }

    /**
     * levelState is sent as the String "1", not a number.
     */
    public void getCourse() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("levelState", "1");
        // The level list is fetched through SystemService, not StudyService, even though the
        // course lists below come from StudyService.
        ServiceManger.getInstance().getSystemService().courseAll(map).subscribe(new HttpObserver<List<WelfLevelModel>>(lifecycle) {
            @Override
            protected void success(List<WelfLevelModel> list) {
                // The list goes to setLevel as received, with no filtering or sorting in this
                // class.
                getView(IStudentListView.class).setLevel(list);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IStudentListView.class).dataFailed(throwable);
            }

        });
    }


    /**
     * The map keeps the Java types given: parentId is the String "0", while pageSize 100 and
     * courseState 1 are Integers.
     */
    public void getCateAll() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", "0");
        map.put("pageSize", 100);
        map.put("courseState", 1);
        // Categories also come from SystemService, and the whole CategoryAllModel reply is passed
        // to setCate in one call.
        ServiceManger.getInstance().getSystemService().cateAll(map).subscribe(new HttpObserver<CategoryAllModel>(lifecycle) {
            @Override
            protected void success(CategoryAllModel welfLevelModels) {
                getView(IStudentListView.class).setCate(welfLevelModels);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IStudentListView.class).dataFailed(throwable);
            }

        });
    }

    /**
     * Sends ten courses per page, with page as "pageStart". The filter strings go into the map
     * unchanged, including nulls.
     */
    public void allCourse(String level1CategoryId, String trainCourseLevelId, String sellType,int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("level1CategoryId", level1CategoryId);
        map.put("trainCourseLevelId", trainCourseLevelId);
        map.put("sellType", sellType);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("pageStart",page);
        // Same StudyService allCourse endpoint that HomePre.getDataColl calls, but with category,
        // level and sell-type keys added; HomePre sends none of these keys.
        ServiceManger.getInstance().getStudyService().allCourse(map).subscribe(new HttpObserver<BaseListModel<CollCourseModel>>(lifecycle) {
            @Override
            protected void success(BaseListModel<CollCourseModel> model) {
                // Each page arrives as a separate setData call, so whether it is appended to or
                // replaces the earlier rows is decided by the view.
                getView(IStudentListView.class).setData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IStudentListView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Loads a collection's details; the result goes to IDetailsView.setCollData.
     */
    public void collDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The reply goes to setCollData, while courseDetails uses setData, so collection and
        // course results reach different methods on the same IDetailsView.
        ServiceManger.getInstance().getStudyService().collectionDetails(map).subscribe(new HttpObserver<CollDetailsModel>(lifecycle) {
            @Override
            protected void success(CollDetailsModel model) {
                getView(IDetailsView.class).setCollData(model);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IDetailsView.class).dataFailed(throwable);
            }
        });
    }


    /**
     * Same course details endpoint as courseVideoDetails, but it reports to IDetailsView.
     */
    public void courseDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceManger.getInstance().getStudyService().courseDetails(map).subscribe(new HttpObserver<CourseDetailModel>(lifecycle) {
            @Override
            protected void success(CourseDetailModel courseDetailModel) {
                getView(IDetailsView.class).setData(courseDetailModel);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IDetailsView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Same request as courseDetails; only the receiving view differs (IVideoDetailsView).
     */
    public void courseVideoDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Calling courseDetails from a video screen would send the reply to IDetailsView instead,
        // so the caller must pick between the two methods by its screen.
        ServiceManger.getInstance().getStudyService().courseDetails(map).subscribe(new HttpObserver<CourseDetailModel>(lifecycle) {
            @Override
            protected void success(CourseDetailModel courseDetailModel) {
                getView(IVideoDetailsView.class).setData(courseDetailModel);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IVideoDetailsView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Sends an empty parameter map. The returned StsModel goes to IVideoDetailsView.setSts.
     */
    public void stsToken() {
        HashMap<String, Object> map = new HashMap<>();
        ServiceManger.getInstance().getSystemService().stsToken(map).subscribe(new HttpObserver<StsModel>(lifecycle) {
            @Override
            protected void success(StsModel courseDetailModel) {
                getView(IVideoDetailsView.class).setSts(courseDetailModel);
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IVideoDetailsView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * collect is sent as a Boolean. Only a failure reaches the view, and always IVideoDetailsView.
     */
    public void starCourse(String trainCourseId, boolean collect) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCourseId", trainCourseId);
        // The same endpoint is called for true and for false; only the collect value in the map
        // differs.
        map.put("collect", collect);
        ServiceManger.getInstance().getStudyService().starCourse(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            // No confirmation reaches the view on success, so any change the view makes to its
            // starred state comes from the view itself.
            @Override
            protected void success(Boolean model) {
             }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IVideoDetailsView.class).dataFailed(throwable);
            }
        });
    }


    /**
     * A failure is reported to IDetailsView.
     */
    public void wallet() {
        // wallet sends no parameter map, and the WalletModel it gets back is discarded, so this
        // call can only surface errors.
        ServiceManger.getInstance().getUserService().wallet().subscribe(new HttpObserver<WalletModel>(lifecycle) {
            @Override
            protected void success(WalletModel model) {

            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IDetailsView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * type is both sent as "itemType" and used to pick the view, so 3 must keep meaning the video
     * detail screen on both sides.
     */
    public void submitOder(String itemId,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("itemType", type);
        ServiceManger.getInstance().getUserService().submitOder(map).subscribe(new HttpObserver<OderModel>(lifecycle) {
            @Override
            protected void success(OderModel model) {
                // Example: submitOder("A1", 3) sends itemType=3 and calls
                // IVideoDetailsView.pay(model); submitOder("A1", 1) sends itemType=1 and calls
                // IDetailsView.pay(model).
                if (type == 3) {
                    // This one-argument pay receives the OderModel. The two-argument pay used by
                    // payMoneyZfb and payMoneyWx receives a channel code and an OderPayModel
                    // instead.
                    getView(IVideoDetailsView.class).pay(model);
                } else {
                    getView(IDetailsView.class).pay(model);
                }
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

    /**
     * amountType is fixed at 1, and the pay password goes into the request map as given. type is
     * not sent; it only chooses the view for the result.
     */
    public void oderQwb(String id,String payPassword,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("amountType", 1);
        map.put("payPassword", payPassword);
        ServiceManger.getInstance().getUserService().payQwb(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean model) {
                // A false value still arrives through success rather than failed, so payResult
                // must handle both outcomes.
                if (type == 3) {
                    getView(IVideoDetailsView.class).payResult(model);
                } else {
                    getView(IDetailsView.class).payResult(model);
                }
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }


    /**
     * Uses the same finishCourse endpoint as finishCurse but adds trainCollectionId. The success
     * result is not passed on.
     */
    public void finishColl(String trainCollectionId, String courseId,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCollectionId", trainCollectionId);
        // courseId is the same key that finishCurse sends, so the two requests differ only by the
        // added trainCollectionId.
        map.put("courseId", courseId);
        ServiceManger.getInstance().getStudyService().finishCourse(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean model) {
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

    /**
     * Sends only "courseId"; the id parameter is renamed to that key.
     */
    public void finishCurse(String id,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", id);
        ServiceManger.getInstance().getStudyService().finishCourse(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean model) {
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

    /**
     * Takes no type, so failures always go to IDetailsView.
     */
    public void saveColl(String trainCollectionId, String trainCourseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCollectionId", trainCollectionId);
        map.put("trainCourseId", trainCourseId);
        // saveColl and saveCurse call different endpoints, saveColl and saveCourse. Both return a
        // ResultModel that is not read.
        ServiceManger.getInstance().getStudyService().saveColl(map).subscribe(new HttpObserver<ResultModel>(lifecycle) {
            @Override
            protected void success(ResultModel courseDetailModel) {
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                getView(IDetailsView.class).dataFailed(throwable);
            }
        });
    }

    /**
     * Saves a single course; failures follow the type rule.
     */
    public void saveCurse(String trainCourseId,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCourseId", trainCourseId);
        // Only trainCourseId is sent, with no collection id, unlike saveColl.
        ServiceManger.getInstance().getStudyService().saveCourse(map).subscribe(new HttpObserver<ResultModel>(lifecycle) {
            @Override
            protected void success(ResultModel courseDetailModel) {
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

    /**
     * progressRate is sent as given, with no range check here.
     */
    public void saveCollTask(String trainCollectionId, String trainCourseId,int progressRate,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCollectionId", trainCollectionId);
        map.put("trainCourseId", trainCourseId);
        map.put("progressRate", progressRate);
        // progressRate is stored in the map as an Integer. The Boolean reply is not read, so only
        // a failed call reaches a view.
        ServiceManger.getInstance().getStudyService().saveCollTake(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean bo) {
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

    /**
     * Course counterpart of saveCollTask, without a collection id.
     */
    public void saveCurseTask(String trainCourseId,int progressRate,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("trainCourseId", trainCourseId);
        map.put("progressRate", progressRate);
        // Calls saveCourseTake rather than saveCollTake. As in saveCollTask, the Boolean reply is
        // ignored.
        ServiceManger.getInstance().getStudyService().saveCourseTake(map).subscribe(new HttpObserver<Boolean>(lifecycle) {
            @Override
            protected void success(Boolean model) {
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

    /**
     * The view tells the payment channel apart by the first argument of pay: 1 here, 2 in
     * payMoneyWx.
     */
    public void payMoneyZfb(String orderNumber,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        // orderNumber is the only key sent; this request carries no amount or item id.
        ServiceManger.getInstance().getUserService().payMoneyZfb(map).subscribe(new HttpObserver<OderPayModel>(lifecycle) {
            @Override
            protected void success(OderPayModel model) {
                if (type == 3) {
                    // Example: payMoneyZfb("A1", 3) calls IVideoDetailsView.pay(1, model), while
                    // payMoneyZfb("A1", 2) calls IDetailsView.pay(1, model).
                    getView(IVideoDetailsView.class).pay(1, model);
                } else {
                    getView(IDetailsView.class).pay(1, model);
                }
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

    /**
     * Same as payMoneyZfb except for the endpoint and channel code 2 passed to pay.
     */
    public void payMoneyWx(String orderNumber,int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        // Uses UserService.payMoneyWx with the same one-key map and the same OderPayModel reply
        // type as payMoneyZfb, so one pay(int, model) method on the view handles both channels.
        ServiceManger.getInstance().getUserService().payMoneyWx(map).subscribe(new HttpObserver<OderPayModel>(lifecycle) {
            @Override
            protected void success(OderPayModel model) {
                if (type == 3) {
                    getView(IVideoDetailsView.class).pay(2, model);
                } else {
                    getView(IDetailsView.class).pay(2, model);
                }
            }

            @Override
            protected void failed(HttpThrowable throwable) {
                // Failures follow the same type rule as the success branch above, so the same view
                // gets both the result and any error.
                if (type == 3) {
                    getView(IVideoDetailsView.class).dataFailed(throwable);
                } else {
                    getView(IDetailsView.class).dataFailed(throwable);
                }
            }
        });
    }

}
