/*
 * Copies or shares a TextView's current text, and requests an interstitial ad, all as Context
 * extensions that TextActions exposes with the Context as an explicit argument. Copy and share
 * show a short toast instead when the text is empty. The ad request first checks connectivity,
 * then attaches an AdEventListener carrying the caller's callbacks.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import android.widget.Toast
import app.ads.AdConfig
import com.allania.voicetyping.keyboard.speechtotext.converter.R

fun Context.getInterstitialAdObject(
    retryCount: Int,
    tag: String,
    admobId: String,
    facebookId: String,
    onResult: (Any?) -> Unit,
    onAdClosed: (Any?) -> Unit,
    onAdClicked: (Any?) -> Unit
)
{
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // With no active network, or one neither connected nor connecting, onResult receives null once
    // and no ad is requested.
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
        onResult(null)
        return
    }
    // Only the AdMob interstitial is requested, and only for the first attempt
    if(retryCount==0) {
        val interstitialAd = AdConfig.getInterstitialAd(this, admobId)
        // If AdConfig returns null, the safe call attaches no listener. For any retryCount other
        // than 0, no callback runs from here.
        interstitialAd?.adListener = AdEventListener(onAdClosed, interstitialAd, onResult)
    }
}

/**
 * Toasts use the context argument rather than the receiver. Non-empty text replaces the primary
 * clip with a plain-text clip labelled "text".
 */
fun Context.copyText(text: TextView, context: Context) {
    val copyText = text.text.toString()
    val toast: Toast
    if (copyText.isEmpty()) {
        toast = Toast.makeText(context, "Enter some text to copy", Toast.LENGTH_SHORT)
    } else {

        val clipboard =  context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", copyText)
        clipboard.setPrimaryClip(clip)
        toast = Toast.makeText(context, "Text copied", Toast.LENGTH_LONG)
    }

    toast.show()
}

fun Context.shareText(text: TextView, context: Context) {
    val shareText = text.text.toString()

    if (shareText.isEmpty()) {
        Toast.makeText(context, "Enter some text to share", Toast.LENGTH_SHORT).show()
    } else {
        // The intent carries the subject string resource and the text as plain text. It opens
        // through a chooser titled by send_to and is started from the receiver.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.share_subject)
        )
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        startActivity(Intent.createChooser(intent, getString(R.string.send_to)))
    }
}

/** The form the screens call: the functions above, with the receiver as the first argument. */
object TextActions {
    fun copyText(context: Context, text: TextView, toastContext: Context) = context.copyText(text, toastContext)

    fun shareText(context: Context, text: TextView, toastContext: Context) = context.shareText(text, toastContext)

    fun loadInterstitialAd(
        context: Context, retryCount: Int, tag: String, admobId: String, facebookId: String,
        onResult: (Any?) -> Unit, onAdClosed: (Any?) -> Unit, onAdClicked: (Any?) -> Unit
    ) = context.getInterstitialAdObject(retryCount, tag, admobId, facebookId, onResult, onAdClosed, onAdClicked)
}
