/*
 * Injection hook for GalleryPagerActivity, implemented by ActivityC in App_HiltComponents.
 */
package app.dalnoVia.GalleryPro.ui.gallery;

public interface GalleryPagerActivity_GeneratedInjector {
  void injectGalleryPagerActivity(GalleryPagerActivity galleryPagerActivity);
}
