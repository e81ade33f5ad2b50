/*
 * Hosts the bottom navigation and may ask the Play review API for an in-app review when the user
 * presses back. The id_review flag in shared preferences is read into idReview in onCreate. While
 * it is 0, each back press requests a review flow. Once a flow completes, the flag becomes 1 both
 * in memory and in preferences, so later back presses skip the request. onCreate also copies a
 * bundled font into the cache directory and registers that directory with FFmpegKit.
 */
package app.dalnoVia.GalleryPro.ui

import android.content.Context
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.dalnoVia.GalleryPro.R
import app.dalnoVia.GalleryPro.databinding.ActivityMainBinding
import app.dalnoVia.GalleryPro.utils.ResourceUtil
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    private val sharedPrefFile = "kotlinsharedpreference"
    var idReview = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPreferences = this.getSharedPreferences(this.sharedPrefFile, Context.MODE_PRIVATE)
        // A missing key yields 0, so a fresh install starts with no review shown.
        this.idReview = sharedPreferences.getInt("id_review", 0)
        setupNavigation()
        setListeners()
        registerAppFont()
    }


    private fun registerAppFont() {
        // The font is copied into the cache directory before that same directory is registered
        // below, so FFmpegKit finds the file there.
        val fontFile = File(cacheDir, "roboto_bold.ttf")
        ResourceUtil.rawToFile(R.raw.roboto_bold, resources, fontFile)
        val fontMap = HashMap<String, String>()
        fontMap["MyFontName"] = "Roboto Bold"
        FFmpegKitConfig.setFontDirectory(this, cacheDir.absolutePath, fontMap)
    }

    private fun setListeners() {
        // With an empty reselect listener, tapping the tab that is already selected triggers no
        // action.
        binding.navView.setOnItemReselectedListener {
        }
    }

    private fun setupNavigation() {
        val navController = findNavController(R.id.main_nav_host_fragment)
        binding.navView.setupWithNavController(navController)
    }

    override fun onBackPressed() {
        // The review request runs asynchronously, so the back navigation below goes ahead without
        // waiting for it.
        if (this.idReview == 0) {
            inAppReview()
        }
        super.onBackPressed()
    }

    private fun inAppReview() {
        val sharedPreferences = this.getSharedPreferences(this.sharedPrefFile, Context.MODE_PRIVATE)
        val manager = ReviewManagerFactory.create(this)
        val task = manager.requestReviewFlow()


        task.addOnCompleteListener { request ->
            if (request.isSuccessful) {

                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                // The review flow reports no outcome, so the flag is set whether or not the user
                // actually left a review.
                flow.addOnCompleteListener {
                    val editor = sharedPreferences.edit()
                    editor.putInt("id_review", 1)
                    editor.apply()
                    editor.commit()
                    idReview = 1
                }
            }

        }

    }

}
