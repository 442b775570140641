/*
 * Shows a rating dialog over the main activity and sends the user to an app store listing or a
 * feedback email, depending on the stars chosen. showRateDialog inflates the layout, registers
 * this object as the rating bar's listener and attaches one click listener to each button.
 * onRatingChanged sets highRating and relabels the submit button as the stars change. The button
 * listener later reads highRating to choose a path, and it stores a preference flag once a
 * non-zero rating is submitted.
 */
package app.rating

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.ads.AdUtilsKt.getMyPreferences
import app.ui.binding.CustomRateBinding
import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity
import com.allania.voicetyping.keyboard.speechtotext.converter.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Acts as its own rating-change listener, so changes to the rating bar inside the dialog come back
 * to onRatingChanged.
 */
class RatingDialog2(context: Activity): MaterialRatingBar.OnRatingChangeListener {
    private var activity = context
    private var dialog: Dialog? = null
    /**
     * Stays false until the rating bar reports a whole-star value of 5. The submit listener reads
     * it to choose between the store and email.
     */
    private var highRating = false
    /**
     * Assigned only in showRateDialog. The rating listener and button listeners use it, so they
     * must not run before the dialog is shown.
     */
    lateinit var binding : CustomRateBinding

    fun showRateDialog(exitApp: Boolean) {
        // For any other activity type the method returns without showing anything, and binding
        // stays uninitialised.
        if (activity !is MainActivity) return
        dialog = Dialog(activity)
        val inflater: LayoutInflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CustomRateBinding.inflate(inflater)
        dialog!!.setContentView(binding.root)
        dialog!!.setCancelable(true)
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Width is set to MATCH_PARENT and height to WRAP_CONTENT, so the dialog spans the screen
        // width and is only as tall as its content.
        val layoutParams = dialog?.window?.attributes!!
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window?.attributes = layoutParams

        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        // A transparent drawable inset by 20 px on every side leaves a margin between the
        // full-width dialog and the screen edges.
        val marginDrawable = InsetDrawable(backgroundColor, 20)
        dialog!!.window!!.setBackgroundDrawable(marginDrawable)

        binding.ratingBar.setOnRatingChangeListener(this)
        dialog!!.setCancelable(true)

        // Code 0 is the "not now" button and 1 is submit. exitApp is passed on so either button
        // can finish the task.
        binding.notNowButton.setOnClickListener(RatingClickListener(0, this, exitApp))
        binding.submitRating.setOnClickListener(RatingClickListener(1, this, exitApp))
        dialog!!.show()
    }

    override fun onRatingChanged(ratingBar: MaterialRatingBar?, rating: Float) {
        // toInt truncates the value, so 4.5 stars gives 4 and counts as low. Only a full 5.0 sets
        // highRating and shows the rate message.
        if (rating.toInt() <= 4) {
            highRating = false
            binding.submitRating.text = activity.getString(R.string.feedback)
            binding.rateMsgText.visibility = View.GONE
        } else {
            highRating = true
            binding.submitRating.text = activity.getString(R.string.continued)
            binding.rateMsgText.visibility = View.VISIBLE
            binding.rateMsgText.text = activity.getString(R.string.rate_app)
        }
    }

    fun sendFeedbackEmail(mContext: Context) {
        val recipients = arrayOf("feedback@mail.example")
        try {
            val intent = Intent(Intent.ACTION_SEND)
            // This flag lets the intent start even when mContext is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.type = "plain/text"
            // Limits the intent to one mail app package. If that app is absent, startActivity
            // throws and the catch block below takes over.
            intent.setPackage("com.google.android.gm")
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Tamil Voice Typing Keyboard FeedBack: ")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Kindly share your feedback here, Because your feedback is valueable for us to improve our Application for you."
            )
            mContext.startActivity(intent)
        } catch (e: Exception) {
            // SENDTO with a mailto URI is matched only by apps that handle mailto links, and the
            // chooser lets the user pick one.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:" + recipients[0])
            intent.putExtra(Intent.EXTRA_SUBJECT, "Tamil Voice Typing Keyboard FeedBack: ")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Kindly share your feedback here, Because your feedback is valueable for us to improve our Application for you."
            )
            try {
                mContext.startActivity(Intent.createChooser(intent, "Send email using..."))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(mContext, "No email clients installed.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // action 0: "not now" button, action 1: submit button
    class RatingClickListener(
        private val action: Int,
        private val rateDialog: RatingDialog2,
        private val exitApp: Boolean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
                0 -> {
                    if (exitApp) {
                        rateDialog.dialog?.dismiss()
                        // Finishes this activity and those below it in the task that share its
                        // affinity, which closes the app's screens.
                        rateDialog.activity.finishAffinity()
                    } else {
                        rateDialog.dialog!!.dismiss()
                    }
                }
                1 -> {
                    // A rating of 0 means no star was chosen. The toast is shown, the dialog stays
                    // open and no preference is written.
                    if (rateDialog.binding.ratingBar.rating != 0.0f) {
                        // exitApp changes only the "not now" path. Submit opens the store or email
                        // and dismisses the dialog in both branches.
                        if (exitApp) {
                            if (rateDialog.highRating) {
                                val uri: Uri = Uri.parse(
                                    "market://details?id=com.allania.voicetyping.keyboard.speechtotext.converter"
                                )
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                try {
                                    rateDialog.activity.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(rateDialog.activity, "No app store installed.", Toast.LENGTH_SHORT).show()
                                }
                                // The dialog is dismissed whether or not the store intent found an
                                // app to open it.
                                rateDialog.dialog!!.dismiss()
                            } else {
                                rateDialog.sendFeedbackEmail(rateDialog.activity)
                                rateDialog.dialog!!.dismiss()
                            }
                        } else {
                            if (rateDialog.highRating) {
                                val uri = Uri.parse(
                                    "market://details?id=com.allania.voicetyping.keyboard.speechtotext.converter"
                                )
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                try {
                                    rateDialog.activity.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(rateDialog.activity, "No app store installed.", Toast.LENGTH_SHORT).show()
                                }
                                rateDialog.dialog!!.dismiss()
                            } else {
                                rateDialog.sendFeedbackEmail(rateDialog.activity)
                                rateDialog.dialog!!.dismiss()
                            }
                            rateDialog.dialog?.dismiss()
                        }
                        // The flag is written after either path, even if the store or email launch
                        // failed and only a toast was shown.
                        val preferences: SharedPreferences =
                            getMyPreferences(rateDialog.activity)
                        val editor: SharedPreferences.Editor = preferences.edit()
                        editor.putBoolean("isRatingDoneFirstTime", true)
                        editor.apply()
                    } else Toast.makeText(
                        rateDialog.activity,
                        "Kindly Rate Our Application",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
