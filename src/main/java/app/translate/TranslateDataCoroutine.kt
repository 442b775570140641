package app.translate

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONArray
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * address is the translator's endpoint, read by the callers from the PreferenceStore setting
 * ADDRESS_KEY (default DEFAULT_ADDRESS); tests and the start command point it at a local stand-in.
 */
class TranslateDataCoroutine(val request: TranslationRequest?, val callback: TranslationCallback, val address: String){
    companion object {
        const val ADDRESS_KEY = "translatorAddress"
        const val DEFAULT_ADDRESS = "https://translate.googleapis.com/translate_a/single"
    }

    suspend fun run(scope: CoroutineScope) {
        var data: String? = null
        // The network work runs on the IO dispatcher and is awaited, so data is fully set before
        // the result check below.
        GlobalScope.async(Dispatchers.IO) {
            request?.run {
                // An ampersand becomes "^~^" and newlines "~~"; the text is then URL-encoded, with
                // spaces as "%20", so that no character such as # or + alters the query.
                val inputString  = this.inputText!!.trim { it <= ' ' }.replace("&","^~^")
                val inputCoded   = URLEncoder.encode(inputString.replace("\n","~~").trim { it <= ' ' }, "UTF-8").replace("+","%20")
                val inputfrom    = this.extraText
                val inputto      = this.outputCode

                var finalOutput = ""
                try {
                    val link = "$address?client=gtx&sl=$inputfrom&tl=$inputto&dt=t&q=$inputCoded&ie=UTF-8&oe=UTF-8"
                    val urlCon = URL(link)
                    val hwCon = urlCon.openConnection() as HttpURLConnection
                    hwCon.setRequestProperty("User-Agent", "Mozilla/5.0")
                    val inputReader = BufferedReader(InputStreamReader(hwCon.inputStream))
                    val response = StringBuilder()
                    var inputLine = inputReader.readLine()
                    while (inputLine != null) {
                        response.append(inputLine)
                        inputLine = inputReader.readLine()
                    }
                    inputReader.close()
                    var responseString = response.toString()
                    var jsonArray = JSONArray(responseString)
                    // Element 0 of the response holds one array per translated segment. Element 0
                    // of each segment is its text, joined in order.
                    jsonArray = jsonArray.get(0) as JSONArray
                    for (i in 0 until jsonArray.length()) {
                        (jsonArray.get(i) as JSONArray)[0].toString().also { responseString = it }
                        finalOutput += responseString
                    }
                }catch (e: Exception){
                    // a failed request or response keeps whatever was collected so far
                }
                data = finalOutput
            }

            Log.e("TAG", "onTranslationData: $data", )
        }.await()

        // Both a null request and a failure before any segment arrives end up here.
        if (data.isNullOrEmpty()){
            callback.onInputChanged("failed to translate")
        }
        else{
            callback.onOutputChanged(data!!)
        }
    }
}
