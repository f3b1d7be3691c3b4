// Plain stand-in for the payment service a game's in-app purchase is paid through (billing is not
// rebuilt here): no purchase is ever paid, every one answers UNPAID.
package stubs.show.pay;

public final class PaymentService {
    /** The outcome codes of a pay callback: 0 paid, -2 not paid (the user left the payment). */
    public static final int PAID = 0;
    public static final int UNPAID = -2;

    private PaymentService() {
    }

    /** Pays {@code amount} (in fen) for the product; answers {@link #UNPAID}. */
    public static int pay(String productId, String productName, int amount) {
        return UNPAID;
    }
}
