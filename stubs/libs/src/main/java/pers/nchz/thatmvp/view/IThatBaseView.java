package pers.nchz.thatmvp.view;

/**
 * Stand-in for the ThatMVP library (not served by any registry): the contract every MVP view meets.
 * Presenters and other views find views by this type.
 */
public interface IThatBaseView {

    /** Marks the view to load its data again the next time its host is shown. */
    void setViewRefresh(boolean refresh);
}
