/*
 * Carries checkout and payment results between the browser payment flow and the UI. The deep-link
 * handler writes resultFlow, and the root screen reads it and then clears it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

data class PaymentResult(val status: String, val invoiceId: String, val errorCode: String)

/** A started checkout: its payment page, and the message to show. */
data class CheckoutResult(val url: String, val message: String)

object PaymentGateway {
    /** The latest payment result from the app's deep link, until the main screen handles it. */
    val resultFlow = MutableStateFlow<PaymentResult?>(null)

    /** Opens the checkout page in the browser. */
    fun openPaymentPage(context: Context, url: String) {
        // NEW_TASK lets a non-activity context open the browser.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
