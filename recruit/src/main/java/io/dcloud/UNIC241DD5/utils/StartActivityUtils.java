/*
 * Static helpers that open the app's screens from any Context. Each one builds an explicit Intent
 * for a single activity, attaches the caller's arguments as extras under fixed string keys, and
 * starts it. Most variants pick a sub-screen with a "fragType" extra, so any activity reading
 * these extras must use exactly the same key spellings. The helpers keep no state of their own.
 */
package io.dcloud.UNIC241DD5.utils;

import android.content.Context;
import android.content.Intent;

import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.ui.recruit.station.StationActivity;
import io.dcloud.UNIC241DD5.ui.user.home.HomeActivity;
import io.dcloud.UNIC241DD5.ui.user.mine.MineActivity;

import java.util.ArrayList;

public class StartActivityUtils {

    /**
     * Sends only fragType and id. jobType and storeId are left unset, so StationActivity sees
     * whatever default its reader uses for those keys.
     */
    public static void startStationActivity(Context mContext, String id, int fragType) {
        Intent intent = new Intent(mContext, StationActivity.class);
        intent.putExtra("fragType", fragType);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /**
     * Adds jobType and storeId to the same fragType and id pair used by the overload above, all
     * under the same key names.
     */
    public static void startStationActivityPreView(Context mContext, String id, int fragType, int jobType, String storeId) {
        Intent intent = new Intent(mContext, StationActivity.class);
        intent.putExtra("fragType", fragType);
        intent.putExtra("id", id);
        intent.putExtra("jobType", jobType);
        intent.putExtra("storeId", storeId);
        mContext.startActivity(intent);
    }

    /**
     * Java picks this overload because the second parameter is an ArrayList. No id is sent; the
     * station screen gets cancelList and signupState instead.
     */
    public static void startStationActivity(Context mContext, ArrayList<String> cancelList,int signupState,int fragType){
        Intent intent = new Intent(mContext,StationActivity.class);
        intent.putExtra("fragType",fragType);
        intent.putExtra("signupState",signupState);
        intent.putExtra("cancelList",cancelList);
        mContext.startActivity(intent);
    }

    /**
     * With no extras at all, the target falls back to its own default for a missing fragType.
     */
    public static void startStationActivity(Context mContext){
        mContext.startActivity(new Intent(mContext,StationActivity.class));
    }

    public static void startHomeActivity(Context mContext){
        mContext.startActivity(new Intent(mContext,HomeActivity.class));
    }
    /**
     * Carries id, fragType and courseType together. The parameter order differs from the intent
     * keys, so callers pass fragType before id.
     */
    public static void startHomeActivity(Context mContext,int fragType,String id, int courseType) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fragType", fragType);
        intent.putExtra("courseType", courseType);
        mContext.startActivity(intent);
    }

    /**
     * The type of the third argument chooses between this overload and the next one. A String
     * becomes the "title" extra; an int becomes "searchType".
     */
    public static void startHomeActivity(Context mContext,int fragType,String title) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fragType", fragType);
        mContext.startActivity(intent);
    }
    public static void startHomeActivity(Context mContext,int fragType,int searchType) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("searchType", searchType);
        intent.putExtra("fragType", fragType);
        mContext.startActivity(intent);
    }

    public static void startMainActivity(Context mContext){
        mContext.startActivity(new Intent(mContext, MainActivity.class));
    }
    public static void startMineActivity(Context mContext){
        mContext.startActivity(new Intent(mContext,MineActivity.class));
    }

    /**
     * Passes only fragType to MineActivity; every other key is absent.
     */
    public static void startMineActivity(Context mContext,int fragType) {
        Intent intent = new Intent(mContext, MineActivity.class);
        intent.putExtra("fragType", fragType);
        mContext.startActivity(intent);
    }

    /**
     * Sends a page url and its title alongside fragType, all three under their own keys.
     */
    public static void startMineActivityH5(Context mContext, int fragType, String title, String url) {
        Intent intent = new Intent(mContext, MineActivity.class);
        intent.putExtra("fragType", fragType);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    public static void startMineActivity(Context mContext, int fragType, int jobType){
        Intent intent = new Intent(mContext, MineActivity.class);
        intent.putExtra("fragType", fragType);
        intent.putExtra("jobType", jobType);
        mContext.startActivity(intent);
    }
    /**
     * The order type is stored under the key spelled "oderType", so a reader must use that exact
     * spelling to get it back.
     */
    public static void startMineActivity(Context mContext,int fragType,int oderType,boolean flag){
        Intent intent = new Intent(mContext, MineActivity.class);
        intent.putExtra("fragType", fragType);
        intent.putExtra("oderType",oderType);
        mContext.startActivity(intent);
    }

    /**
     * Sets no intent flags, so earlier activities stay on the back stack beneath the login screen.
     */
    public static void startLoginActivity(Context mContext){
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }
}
