/*
 * Builds one StoryFragment for each album, keyed by its page position, and lets only the visible
 * page reach the resumed state.
 */
package app.dalnoVia.GalleryPro.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import app.dalnoVia.GalleryPro.model.Album
import app.dalnoVia.GalleryPro.ui.foryou.StoryFragment

class StoryPagerAdapter(fragmentManager: FragmentManager, private val albums: List<Album>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    override fun getItem(position: Int): Fragment {
        // The index always stays within albums, because the pager never asks for more pages than
        // getCount reports.
        return StoryFragment.newInstance(position, albums[position])
    }

    override fun getCount(): Int = albums.size

    // Finds the fragment shown at the given position in the ViewPager
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        return try {
            // instantiateItem returns the fragment the manager already holds or creates one
            // through getItem, and finishUpdate commits the transaction it opened.
            instantiateItem(viewPager, position) as? Fragment
        } finally {
            finishUpdate(viewPager)
        }
    }
}
