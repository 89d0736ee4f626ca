/*
 * Shows a two-option single-choice dialog with enter and exit animations and records which option
 * the user picks. newInstance puts the preset index in the arguments, and createView reads it back
 * to check the matching option. onClick unchecks the previous option, checks and stores the new
 * one, then dismisses. The choice is written to both the arguments bundle and last, so
 * getLastCheck and any later createView read the same value.
 */
package io.dcloud.UNIC241DD5.ui.user.main.weiget;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;

/**
 * Two-option variant of StudyDialog. Indices here are 1 and 2, not 0-based; -1 or any other value
 * means nothing is checked.
 */
public class StudyDialog2 extends BaseDialog {
    public static final String CHECK_ID = "checkId";
    View cl;
    View bg;
    CheckedTextView option1;
    CheckedTextView option2;

    /**
     * The currently checked option, or null when nothing is checked; onClick compares the tapped
     * view to it by identity.
     */
    CheckedTextView lastCheck;
    private int last = -1;

    /**
     * Pass 1 or 2 to preselect an option; newInstance(2) opens with the second option checked.
     */
    public static StudyDialog2 newInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt(CHECK_ID,id);
        StudyDialog2 dialog = new StudyDialog2();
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
        // Only 1 and 2 check an option; anything else leaves both unchecked.
        last = getArguments().getInt(CHECK_ID,-1);
        switch (last){
            case 1:
                option1.setChecked(true);
                lastCheck = option1;
                break;
            case 2:
                option2.setChecked(true);
                lastCheck = option2;
                break;
            default:
                break;
        }
        addViewListener(R.id.tv_true1, R.id.tv_true2, R.id.view_dialog_bg);
    }

    /**
     * The exit animation is attached to both the panel and the mask.
     */
    @Override
    public void onExitAnimation() {
        super.onExitAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_study_dialog_exit);
        setExitAnimation(animation);
        cl.setAnimation(animation);
        bg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_mask_out));
        cl.setVisibility(View.INVISIBLE);
        bg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Re-tapping the current option skips the state change and only runs the base handler.
        if (lastCheck == view) {
            super.onClick(view);
            return;
        }
        // lastCheck is null when nothing was preset, so the first pick has nothing to uncheck.
        if (lastCheck != null) {
            lastCheck.setChecked(false);
        }
        // The index is stored in both the arguments and last. A background tap takes the default
        // branch, so last keeps its value.
        switch (view.getId()) {
            case R.id.tv_true1:
                option1.setChecked(true);
                lastCheck = option1;
                getArguments().putInt(CHECK_ID,1);
                last = 1;
                break;
            case R.id.tv_true2:
                option2.setChecked(true);
                lastCheck = option2;
                getArguments().putInt(CHECK_ID,2);
                last = 2;
                break;
            default:
                break;
        }
        // Every tap that gets past the early return reaches this line, so a tap on the background
        // closes the dialog without changing the choice.
        dismiss();
        super.onClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_study2;
    }

    /**
     * Returns 1 or 2 for a chosen option, -1 if none was preset, or any other value that was
     * passed to newInstance and never replaced.
     */
    public int getLastCheck(){
        return last;
    }
}
