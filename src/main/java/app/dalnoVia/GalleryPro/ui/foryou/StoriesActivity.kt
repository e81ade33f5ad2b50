/*
 * Shows the stories held in App.stories as pages of a view pager. Page fragments call back through
 * PageViewListener to step back or forward. onNextPageView passes finish() to haveNextPage. The
 * shared list is reset only when the activity is finishing.
 */
package app.dalnoVia.GalleryPro.ui.foryou

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dalnoVia.GalleryPro.adapter.StoryPagerAdapter
import app.dalnoVia.GalleryPro.databinding.ActivityStoriesBinding
import app.dalnoVia.GalleryPro.main.App
import app.dalnoVia.GalleryPro.utils.PageViewListener

class StoriesActivity : AppCompatActivity(), PageViewListener {

    private val binding by lazy {
        ActivityStoriesBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        // toMutableList gives the adapter its own copy, so resetting App.stories in onDestroy does
        // not empty the pages already handed over.
        StoryPagerAdapter(supportFragmentManager, App.stories.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViewPager()
    }

    private fun setupViewPager(){
        binding.viewPager.adapter = adapter
    }

    /**
     * Called by a page through PageViewListener to move the pager back one page.
     */
    override fun onPreviousPageView() {
        binding.viewPager.backPage()
    }

    override fun onNextPageView() {
        binding.viewPager.haveNextPage {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared list is emptied when the screen closes, so it does not outlive it; a screen
        // recreated (rotation) reads it again.
        if (isFinishing) App.stories = ArrayList()
    }
}
