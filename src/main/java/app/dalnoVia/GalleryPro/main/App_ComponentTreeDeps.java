/*
 * Empty class that declares no fields, methods or nested types.
 */
package app.dalnoVia.GalleryPro.main;

class App_ComponentTreeDeps {
}
