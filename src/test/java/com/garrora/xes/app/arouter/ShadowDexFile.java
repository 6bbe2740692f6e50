/*
 * Makes every DexFile report one entry list, built by ClasspathRoutes from the loader of this
 * shadow.
 */
package com.garrora.xes.app.arouter;

import dalvik.system.DexFile;

import java.util.Collections;
import java.util.Enumeration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files (DexFile's native class list is null). ARouter lists its generated route classes with
 * DexFile.entries() on the APK path: answer with the route classes found on the JVM class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    @Implementation
    protected Enumeration<String> entries() {
        // The dex path is never read, so any DexFile answers with the same names.
        return Collections.enumeration(ClasspathRoutes.INSTANCE.classNames(ShadowDexFile.class.getClassLoader()));
    }
}
