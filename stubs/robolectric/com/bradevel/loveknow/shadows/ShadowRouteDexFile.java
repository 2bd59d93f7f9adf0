// Test host helper (Robolectric shadow of dalvik.system.DexFile). ARouter finds the route, group and
// interceptor tables that arouter-compiler generates by listing the classes of the app's dex:
// ClassUtils.getFileNameByPackageName opens new DexFile(applicationInfo.sourceDir) and reads entries().
// Robolectric has no dex, so this shadow lists instead the compiled classes of ARouter's table package
// found on the class path (the build's classes dir and jars), as the app's dex lists them on a device.
// Registered in src/test/resources/robolectric.properties.
package com.bradevel.loveknow.shadows;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DexFile.class)
public class ShadowRouteDexFile {

    private static final String PACKAGE = "com/alibaba/android/arouter/routes/";

    /**
     * Ignores the file name and opens nothing, unlike DexFile, which opens that file.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * Gives the same names for any file: only classes lying directly in ARouter's routes package
     * on the class path, sorted, unlike DexFile, which lists every class of its own dex.
     */
    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = ShadowRouteDexFile.class.getClassLoader().getResources(PACKAGE);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    add(names, PACKAGE + file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        add(names, entry.getName());
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(Set<String> names, String path) {
        if (path.startsWith(PACKAGE) && path.endsWith(".class") && path.indexOf('/', PACKAGE.length()) < 0) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
