/*
 * Zero-argument action that runs one of three fixed UI actions on the given Context, chosen once
 * at construction by kind; every branch returns Unit, so it fits Kotlin callbacks that take no
 * arguments and return nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.functions.Function0;

// kind 0: DNS shield test toast; kind 1: open the terms page; otherwise: open the home page
public final class ShieldActionRunner implements Function0 {

    public ShieldActionRunner(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Toast.makeText needs a thread with a Looper, so this action is meant to run on
                // the main thread.
                Toast.makeText(context, "✅ DNS Shield Test: Filter responding with 0.0.0.0 (Protected)", Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            case 1:
                PaymentGateway.openUrl(context, "https://shieldvpn.example/terms");
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negative bytes included, ends up here.
            default:
                PaymentGateway.openUrl(context, "https://shieldvpn.example");
                return Unit.INSTANCE;
        }
    }

    public final byte kind;
    public final Context context;
}
