/*
 * Dialog with four checkable options; the one at the CHECK_ID argument index (0 to 3) is
 * preselected. Tapping an unchecked option unchecks the previous one and checks the new one. It
 * also writes the new index into both the arguments bundle and the last field, then dismisses.
 * Callers read the choice with getLastCheck. Tapping the background unchecks the current option on
 * screen and dismisses, but leaves last unchanged. Enter and exit animations run on the content
 * panel and the mask together.
 */
package io.dcloud.UNIC241DD5.ui.user.main.weiget;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;

public class StudyDialog extends BaseDialog {
    public static final String CHECK_ID = "checkId";
    View cl;
    View bg;
    CheckedTextView option1;
    CheckedTextView option2;
    CheckedTextView option3;
    CheckedTextView option4;

    CheckedTextView lastCheck;
    /**
     * Index of the chosen option, 0 to 3, or -1 when nothing is chosen.
     */
    private int last = -1;

    public static StudyDialog newInstance(int id){
        Bundle bundle = new Bundle();
        // The initial choice travels in the arguments bundle, so createView can read it back once
        // the views exist.
        bundle.putInt(CHECK_ID,id);
        StudyDialog dialog = new StudyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        cl = getView(R.id.cl_dialog);
        cl.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_study_dialog_enter));
        bg = getView(R.id.view_dialog_bg);
        bg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_mask_in));
        option1 = (CheckedTextView) getView(R.id.tv_true1);
        option2 = (CheckedTextView) getView(R.id.tv_true2);
        option3 = (CheckedTextView) getView(R.id.tv_true3);
        option4 = (CheckedTextView) getView(R.id.tv_true4);
        // A missing argument falls back to -1, which matches no case and leaves every option
        // unchecked with lastCheck null.
        last = getArguments().getInt(CHECK_ID,-1);
        switch (last){
            case 0:
                option1.setChecked(true);
                lastCheck = option1;
                break;
            case 1:
                option2.setChecked(true);
                lastCheck = option2;
                break;
            case 2:
                option3.setChecked(true);
                lastCheck = option3;
                break;
            case 3:
                option4.setChecked(true);
                lastCheck = option4;
                break;
            default:
                break;
        }
        // The background view is registered too, so a tap outside the panel also reaches onClick.
        addViewListener(R.id.tv_true1, R.id.tv_true2, R.id.tv_true3, R.id.tv_true4, R.id.view_dialog_bg);
    }

    @Override
    public void onExitAnimation() {
        super.onExitAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_study_dialog_exit);
        // The same Animation object is passed to the base class and to the panel, so both refer to
        // the one exit run.
        setExitAnimation(animation);
        cl.setAnimation(animation);
        bg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_mask_out));
        cl.setVisibility(View.INVISIBLE);
        bg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Tapping the already checked option skips the dismiss below and leaves the handling to
        // the base class.
        if (lastCheck == view) {
            super.onClick(view);
            return;
        }
        if (lastCheck != null) {
            lastCheck.setChecked(false);
        }
        switch (view.getId()) {
            case R.id.tv_true1:
                option1.setChecked(true);
                lastCheck = option1;
                // Writing back to the arguments keeps the preselection of a re-shown instance in
                // step with last.
                getArguments().putInt(CHECK_ID,0);
                last = 0;
                break;
            case R.id.tv_true2:
                option2.setChecked(true);
                lastCheck = option2;
                getArguments().putInt(CHECK_ID,1);
                last = 1;
                break;
            case R.id.tv_true3:
                option3.setChecked(true);
                lastCheck = option3;
                getArguments().putInt(CHECK_ID,2);
                last = 2;
                break;
            case R.id.tv_true4:
                option4.setChecked(true);
                lastCheck = option4;
                getArguments().putInt(CHECK_ID,3);
                last = 3;
                break;
            default:
                break;
        }
        // Every path past the early return dismisses, including a background tap, which takes the
        // default branch and keeps last as it was.
        dismiss();
        super.onClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_study;
    }

    public int getLastCheck(){
        // This returns -1 if the dialog was opened without a choice and closed without one being
        // picked.
        return last;
    }
}
