/*
 * Injection hook for App, implemented by SingletonC in App_HiltComponents.
 */
package app.dalnoVia.GalleryPro.main;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
