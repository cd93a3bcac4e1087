/*
 * Supplies PhotoUploadService objects for injection from ServiceModule.providePhotoUploadService,
 * with get() calling provideInstance and then the proxy method. Only the module is stored, and
 * each get() calls it again, so whether uploads share one service is up to the module.
 */
package com.alnonor.android.di;

import com.alnonor.android.services.PhotoUploadService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidePhotoUploadServiceFactory implements Factory<PhotoUploadService> {
  private final ServiceModule module;

  public ServiceModule_ProvidePhotoUploadServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PhotoUploadService get() {
    return provideInstance(module);
  }

  public static PhotoUploadService provideInstance(ServiceModule module) {
    return proxyProvidePhotoUploadService(module);
  }

  public static ServiceModule_ProvidePhotoUploadServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePhotoUploadServiceFactory(module);
  }

  public static PhotoUploadService proxyProvidePhotoUploadService(ServiceModule instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providePhotoUploadService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
