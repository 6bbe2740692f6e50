/*
 * Collects the fully qualified names of the classes in one package from every class-path root,
 * directories and jars alike.
 */
package com.garrora.xes.app.arouter

import com.alibaba.android.arouter.utils.Consts
import java.io.File
import java.net.JarURLConnection

/** Names of the classes in ARouter's generated package (com.alibaba.android.arouter.routes), from the JVM class path. */
object ClasspathRoutes {
    fun classNames(loader: ClassLoader): Set<String> {
        val pkg = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/')
        // A sorted set drops a class found in both a directory and a jar and gives a fixed order.
        val names = sortedSetOf<String>()
        // getResources yields every root holding the package; protocols other than file and jar
        // are skipped. In a jar the indexOf check keeps only direct entries, so routes/x/Y.class
        // is left out, and the directory listing is not recursive either.
        for (url in loader.getResources(pkg)) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.filter { it.endsWith(".class") }
                    ?.forEach { names += Consts.ROUTE_ROOT_PAKCAGE + "." + it.removeSuffix(".class") }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                    .map { it.name }
                    .filter { it.startsWith("$pkg/") && it.endsWith(".class") && it.indexOf('/', pkg.length + 1) < 0 }
                    .forEach { names += it.removeSuffix(".class").replace('/', '.') }
            }
        }
        return names
    }
}
