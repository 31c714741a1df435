package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

data class PaymentResult(val status: String, val invoiceId: String, val errorCode: String)

object PaymentGateway {
    /** The latest payment result from the app's deep link, until the main screen handles it. */
    val resultFlow = MutableStateFlow<PaymentResult?>(null)
}
