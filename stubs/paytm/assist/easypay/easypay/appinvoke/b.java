// Stand-in for Paytm EasyPay's id holder (shrunk name b); compile-only.
package paytm.assist.easypay.easypay.appinvoke;

public final class b {
    public static int otpHelper;
}
