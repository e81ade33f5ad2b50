/*
 * GalleryPagerActivity gets its fields from Hilt through a listener registered in the constructor,
 * which runs once the activity's context is available. The listener calls inject(), which asks
 * componentManager() for the generated component and casts it to the activity's injector. The
 * manager is built lazily, once, under double-checked locking. The injected flag makes every call
 * to inject() after the first do nothing.
 */
package app.dalnoVia.GalleryPro.ui.gallery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of GalleryPagerActivity: injects it from ActivityC once its context is available, and hands Hilt's
 * view-model factory to viewModels().
 */
public abstract class Hilt_GalleryPagerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before the injector runs, so later callbacks or calls to inject() skip injection.
   */
  private boolean injected = false;

  Hilt_GalleryPagerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches context-available inside its onCreate, so fields are set before
    // a subclass's onCreate goes past super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the lock is taken only while no manager exists, and the second check stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GalleryPagerActivity_GeneratedInjector) this.generatedComponent()).injectGalleryPagerActivity(UnsafeCasts.<GalleryPagerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so view models without Hilt bindings are still created
    // as before.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
