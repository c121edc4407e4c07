// Stand-in for Paytm EasyPay's OTP helper action (shrunk name t); compile-only.
package easypay.appinvoke.actions;

public class t {
    public final Helper d_3 = new Helper();

    public static class Helper {
        public void j0(Integer id, boolean show) {
        }
    }
}
