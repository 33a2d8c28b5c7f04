package state;

/**
 * Stand-in for an outside library's screen-state holder (not served), reached only by
 * HomeClickListener's default kind: it holds the presenter whose settings a click resubmits.
 */
public class HolderState {
    public final ViewModelPresenter presenter;

    public HolderState(ViewModelPresenter presenter) {
        this.presenter = presenter;
    }
}
