// Android build step, run by gmavenplus at generate-sources (see pom.xml):
//  1. puts each AAR's classes.jar on the class path in place of the AAR;
//  2. copies the libraries' res/ into a form Debian's aapt (aapt1, framework-res API 29) accepts;
//  3. runs aapt over the app's and the libraries' resources: a resources apk for Robolectric and R.txt;
//  4. writes the R classes: the app's packages get every symbol, each library its own;
//  5. copies src/main/java and stubs/app less the files named in kept-out.txt into target/app-src.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
String frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
String appPackage = 'com.dradarel.android'
// Every package whose R the sources import gets all symbols.
List<String> appRPackages = [appPackage, 'com.dradarel', 'com.dradarel.home', 'com.dradarel.userprofile',
        'com.dradarel.identity', 'com.dradarel.ui', 'com.dradarel.navigation', 'com.dradarel.core.common',
        'com.dradarel.core.data', 'com.dradarel.smartcoachservice', 'com.talsano.surveys']

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n$out")
    out
}

def unzip = { File zip, File into ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File f = new File(into, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

// 1. AAR classes
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'
List<Map> libraries = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(a.file, dir)
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = jarHandler
    String manifest = new File(dir, 'AndroidManifest.xml').text
    String pkg = (manifest =~ /package="([^"]+)"/)[0][1]
    libraries << [dir: dir, pkg: pkg, manifest: manifest, test: a.scope == 'test']
}

// 2. Library resources in a form aapt1 accepts
File attrList = new File(target, 'framework-attrs.txt')
if (!attrList.exists()) {
    Set names = [] as Set
    run(['aapt', 'dump', 'resources', frameworkRes]).eachLine { l ->
        def m = l =~ /android:attr\/(\w+):/
        if (m.find()) names << m.group(1)
    }
    attrList.text = names.join('\n')
}
Set<String> frameworkAttrs = attrList.readLines() as Set

def qualifierTooNew = { String folder ->
    def m = folder =~ /-v(\d+)$/
    m.find() && m.group(1).toInteger() > 29
}

def fixValues = { String text, Map macros ->
    text = text.replaceAll(/(?s)<macro name="[^"]*">.*?<\/macro>/, '')
    macros.each { k, v -> text = text.replace("@macro/$k", v) }
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id name="([^"]+)">([^<]*)<\/id>/, '<item type="id" name="$1">$2</item>')
    text = text.replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/,
            '<item name="$1" type="dimen" format="fraction">$2</item>')
    // android: attrs unknown to framework-res: in styles and styleables
    text = text.replaceAll(/(?s)<item name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> n in frameworkAttrs ? all : '' }
    // in a styleable: android: attrs without format, unknown ones dropped, each attr once
    text = text.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
        Set seen = [] as Set
        block.replaceAll(/(?s)<attr\b([^>]*?)(\/>|>.*?<\/attr>)/) { all, attrs, rest ->
            String n = (attrs =~ /name="([^"]+)"/)[0][1]
            if (!seen.add(n)) return ''
            if (!n.startsWith('android:')) return all
            n.substring(8) in frameworkAttrs ? "<attr name=\"$n\"/>" : ''
        }
    }
    text
}

def fixXml = { String text, Map macros ->
    macros.each { k, v -> text = text.replace("@macro/$k", v) }
    text = text.replaceAll(/@id\//, '@+id/')
    text.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> n in frameworkAttrs ? all : '' }
}

// aapt2's inline <aapt:attr> resources: a plain placeholder drawable in their place
String placeholder = '<shape xmlns:android="http://schemas.android.com/apk/res/android"><solid android:color="#00000000"/></shape>\n'
libraries.each { lib ->
    File res = new File(lib.dir, 'res')
    File out = new File(lib.dir, 'res-aapt')
    lib.res = res.exists() ? out : null
    if (!res.exists() || out.exists()) return
    Map macros = [:]
    res.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
    res.eachDir { folder ->
        if (qualifierTooNew(folder.name)) return
        File into = new File(out, folder.name)
        into.mkdirs()
        folder.eachFile { f ->
            File dest = new File(into, f.name)
            if (!f.name.endsWith('.xml')) { dest.bytes = f.bytes; return }
            if (f.text.contains('aapt:attr')) { dest.text = placeholder; return }
            dest.text = folder.name.startsWith('values') ? fixValues(f.text, macros) : fixXml(f.text, macros)
        }
    }
}

// 3. aapt: manifest (the app's plus the libraries' activities), resources apk, R.txt
File gen = new File(target, 'android')
gen.mkdirs()
String appManifest = new File(base, 'src/main/AndroidManifest.xml').text
String activities = libraries.collect { lib ->
    (lib.manifest =~ /(?s)<activity\b[^>]*\/>|<activity\b[^>]*[^\/]>.*?<\/activity>/).collect { it }.join('\n')
}.join('\n').replace('${applicationId}', appPackage)
// Firebase finds its components through the registrars its libraries list on one service (less
// the app-sessions one, whose service the app process can't bind under Robolectric)
String registrars = libraries.collect { lib ->
    (lib.manifest =~ /(?s)<service\s+android:name="com.google.firebase.components.ComponentDiscoveryService".*?<\/service>/)
            .collect { (it =~ /(?s)<meta-data\b[^>]*\/>/).collect { m -> m } }.flatten()
            .findAll { !it.contains('sessions.FirebaseSessionsRegistrar') }
}.flatten().unique().join('\n')
activities += '\n<service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">\n' +
        registrars + '\n</service>'
File merged = new File(gen, 'AndroidManifest.xml')
// what the manifest merger would drop (tools:node="remove")
merged.text = appManifest.replaceAll(/(?s)<[\w-]+\s(?:(?!>).)*tools:node="remove"\s*\/>/, '')
        .replace('</application>', activities + '\n    </application>')
File apk = new File(gen, 'resources.ap_')
File rDir = new File(gen, 'r')
rDir.deleteDir()
rDir.mkdirs()
List<String> cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
        '-M', merged.path, '-I', frameworkRes, '-S', new File(base, 'src/main/res').path]
libraries.findAll { it.res }.each { cmd += ['-S', it.res.path] }
File assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['-F', apk.path, '--output-text-symbols', rDir.path, '-m', '-J', rDir.path]
run(cmd)

// 4. R classes
List<List> symbols = new File(rDir, 'R.txt').readLines().collect { it.split(' ', 4) as List }
Map<String, String> values = symbols.collectEntries { [("${it[1]}/${it[2]}".toString()): it[3]] }
File rOut = new File(target, 'generated-sources/r')
rOut.deleteDir()
def writeR = { String pkg, List<List> syms ->
    File f = new File(rOut, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    StringBuilder sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    syms.groupBy { it[1] }.each { type, list ->
        sb << "  public static final class $type {\n"
        list.each { s ->
            String v = s[3]
            if (s[0] == 'int[]') sb << "    public static final int[] ${s[2]} = ${v};\n"
            else sb << "    public static final int ${s[2]} = ${v};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    f.text = sb.toString()
}
appRPackages.each { writeR(it, symbols) }
libraries.findAll { !(it.pkg in appRPackages) }.groupBy { it.pkg }.each { pkg, libs ->
    Map<String, List> own = [:]
    libs.each { lib ->
        File rTxt = new File(lib.dir, 'R.txt')
        if (!rTxt.exists()) return
        rTxt.readLines().findAll { it.trim() }.each { l ->
            List s = l.split(' ', 4) as List
            String v = values["${s[1]}/${s[2]}".toString()]
            own["${s[1]}/${s[2]}".toString()] = [s[0], s[1], s[2], v ?: (s[0] == 'int[]' ? '{ }' : '0')]
        }
    }
    writeR(pkg, own.values() as List)
}
project.addCompileSourceRoot(rOut.path)
// stubs/radar: the stand-in radar, presented through Robolectric's shadows (tests and the start)
project.addTestCompileSourceRoot(new File(base, 'stubs/radar').path)
// stubs/server: the stand-in for the app's REST server (tests and the start)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// Robolectric's binary resource mode reads this from the test class path.
File testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${merged.path}\n" +
        "android_custom_package=$appPackage\n" + (assets.exists() ? "android_merged_assets=${assets.path}\n" : '')

// 5. Sources less the kept-out list
File keptOut = new File(base, 'kept-out.txt')
Set<String> out = keptOut.exists() ? keptOut.readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set : [] as Set
File appSrc = new File(target, 'app-src')
appSrc.deleteDir()
// stubs/app: the stand-ins for outside libraries that no registry serves, built into the app
[new File(base, 'src/main/java'), new File(base, 'stubs/app')].findAll { it.exists() }.each { src ->
    src.eachFileRecurse { f ->
        if (f.directory) return
        String rel = base.toPath().relativize(f.toPath()).toString()
        if (rel in out) return
        File dest = new File(appSrc, src.toPath().relativize(f.toPath()).toString())
        dest.parentFile.mkdirs()
        dest.bytes = f.bytes
    }
}
