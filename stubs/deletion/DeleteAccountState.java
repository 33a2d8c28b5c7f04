package deletion;

/**
 * Stand-in for a value of the ads/billing SDK's (PremiumHelper's) delete-account screen (not served)
 * that app.volume15.ActionRunnable reads before it finishes that screen; nothing sets it here.
 */
public final class DeleteAccountState {
    public static int value;
}
