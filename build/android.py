#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Puts each AAR's classes.jar (and libs/*.jar) on the class path: the main AARs are unpacked into
   OUT/classes, the AARs that only the tests use into OUT/test-classes.
2. Merges the AARs' resources with src/main/res, and their assets with src/main/assets and the
   article page's scripts from their packages (into OUT/merged-assets), and compiles them with Debian's aapt (Android 10) against
   framework-res.apk (API 29): R.java for the app and for each library package, and
   OUT/resources.ap_, the resource package with the assets that Robolectric reads. aapt needs
   three changes to the library resources: ids in aapt's form, attributes that API 29 lacks
   taken out, and one version of each library (Maven's). The library R classes are then completed from each AAR's
   R.txt, so that every field the library code reads is there (styleable indexes of the
   attributes taken out included).
3. Stages the sources: src/main/java less the files named in left-out.txt (first-commit files
   that do not compile yet) and pending.txt (files written for those, which compile only with
   them), into OUT/staged-src.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where the manifest,
   the resource package and the assets are.

Usage: android.py OUT FRAMEWORK_RES_APK
"""
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import tarfile
import zipfile

OUT = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]
ROOT = os.getcwd()
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_ASSETS = os.path.join(ROOT, 'src/main/assets')
LEFT_OUT = os.path.join(ROOT, 'left-out.txt')
PENDING = os.path.join(ROOT, 'pending.txt')
# The article page's scripts that come from their packages (asset: package file in OUT, member):
# jQuery from its webjar, which Maven copies, and the intersection-observer polyfill, which npm
# packs from the npm registry (Maven Central serves no webjar of it).
WEB_ASSETS = {
    'js/jquery-3.7.1.min.js': ('webjars/jquery.jar', 'META-INF/resources/webjars/jquery/3.7.1/jquery.min.js'),
    'js/intersection-observer.js': ('npm/intersection-observer-0.12.2.tgz', 'package/intersection-observer.js'),
}


def aars(folder):
    d = os.path.join(OUT, 'aars', folder)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


def unpack_classes(aar_files, dest):
    """Each AAR's classes.jar and libs/*.jar, unpacked into dest (once for a set of AARs). Every
    other file there, the classes of an earlier compile, is removed, so that nothing of a file now
    left out stays behind."""
    stamp = dest + '.aar-files'
    key = '\n'.join(os.path.basename(a) for a in aar_files)
    if not (os.path.exists(stamp) and open(stamp).read().split('\n', 1)[0] == hashlib.sha1(key.encode()).hexdigest()):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest, exist_ok=True)
        written = set()
        for aar in aar_files:
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                        with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                            for entry in jar.namelist():
                                if entry.endswith('/') or entry.upper() == 'META-INF/MANIFEST.MF':
                                    continue
                                jar.extract(entry, dest)
                                written.add(entry)
        with open(stamp, 'w') as f:
            f.write(hashlib.sha1(key.encode()).hexdigest() + '\n' + '\n'.join(sorted(written)))
    keep = set(open(stamp).read().split('\n')[1:])
    for dp, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(dp, f), dest)
            if rel not in keep:
                os.remove(os.path.join(dp, f))


def framework_attrs():
    """Names of the attributes that framework-res.apk (API 29) declares."""
    cache = os.path.join(OUT, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'android:attr/(\w+)', dump)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    return set(open(cache).read().split())


def fix_xml(text, known, macros):
    """Library resource XML in the form that aapt reads."""
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # attributes of the android namespace that API 29 lacks
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    text = re.sub(r'\s*<attr\s+name="android:(\w+)"[^>]*?(/>|>.*?</attr>)',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    # a framework attribute may not be given a format again
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:\w+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    # a fraction as a dimension
    text = re.sub(r'<dimen\s+name="(\w+)">\s*([-\d.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # an attribute named twice in one declare-styleable
    def styleable(m):
        seen = set()
        def attr(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr\s+name="([^"]+)"[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    # ids used before the file that declares them: aapt wants the + form
    text = re.sub(r'="@id/', '="@+id/', text)
    # aapt2-only declarations
    text = re.sub(r'\s*<(macro|overlayable|staging-public-group|staging-public-group-final)\b.*?</\1>', '',
                  text, flags=re.S)
    # more than one non-positional substitution is an error for aapt, a warning for aapt2
    def string(m):
        body = m.group(3)
        if 'formatted=' not in m.group(2) and len(re.findall(r'%[sd]', body)) > 1:
            return '<%s%s formatted="false">%s</%s>' % (m.group(1), m.group(2), body, m.group(1))
        return m.group(0)
    text = re.sub(r'<(string)(\s[^>]*?)>(.*?)</string>', string, text, flags=re.S)
    return text


def library_resources(aar_files, known):
    """Unpacks res/, R.txt and the package name of each AAR; returns [(package, res dir, R.txt)]."""
    libs = []
    base = os.path.join(OUT, 'aar-res')
    macros = {}
    for aar in aar_files:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith('res/values') and n.endswith('.xml'):
                    for m in re.finditer(r'<macro\s+name="(\w+)"\s*>(.*?)</macro>', z.read(n).decode('utf-8'), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for aar in aar_files:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(base, name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
            # resources for API 30 and later name framework resources that API 29 lacks; their
            # layouts name none, and Glance's for S and later are only there
            entries = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')
                       and not re.search(r'^(?!layout).*-v(3\d)\b', n.split('/')[1])]
            if not entries and not rtxt.strip():
                continue
            if not os.path.isdir(dest):
                for n in entries:
                    target = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = z.read(n)
                    if n.endswith('.xml'):
                        data = fix_xml(data.decode('utf-8'), known, macros).encode('utf-8')
                    with open(target, 'wb') as f:
                        f.write(data)
        libs.append((package, os.path.join(dest, 'res'), rtxt))
    return libs


def parse_r_txt(text):
    fields = {}
    for line in text.splitlines():
        parts = line.split(None, 3)
        if len(parts) == 4:
            kind, cls, name, value = parts
            fields[(cls, name)] = (kind, value)
    return fields


FIELD = re.compile(r'public static (final )?int(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);', re.S)


def parse_r_java(text):
    """{class: {name: value}} of an aapt R.java; array values as lists of ints."""
    classes = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        fields = {}
        for f in FIELD.finditer(m.group(2)):
            value = f.group(4).strip()
            if f.group(2):
                fields[f.group(3)] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
            else:
                fields[f.group(3)] = int(value, 0)
        classes[m.group(1)] = fields
    return classes


def write_r_java(package, classes, path):
    out = ['/* Generated by build/android.py from aapt\'s R and the libraries\' R.txt. */',
           'package %s;' % package, '', 'public final class R {']
    for cls in sorted(classes):
        out.append('    public static final class %s {' % cls)
        for name in sorted(classes[cls]):
            value = classes[cls][name]
            if isinstance(value, list):
                out.append('        public static final int[] %s = {%s};' % (
                    name, ', '.join('0x%08x' % v for v in value)))
            else:
                out.append('        public static final int %s = 0x%08x;' % (name, value))
        out.append('    }')
    out.append('}')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(out) + '\n')


def complete_styleables(classes, libs):
    """Adds the framework attributes that were taken out for aapt back into the styleable arrays,
    from the libraries' R.txt, and renumbers the indexes."""
    styleable = classes.setdefault('styleable', {})
    arrays = [n for n, v in styleable.items() if isinstance(v, list)]
    for _, _, rtxt in libs:
        fields = parse_r_txt(rtxt)
        for (cls, name), (kind, value) in fields.items():
            if cls != 'styleable' or kind != 'int' or name in styleable:
                continue
            owners = [s for s in arrays if name.startswith(s + '_') and ('styleable', s) in fields]
            if not owners:
                continue
            owner = max(owners, key=len)
            listed = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+', fields[('styleable', owner)][1])]
            if int(value) >= len(listed) or listed[int(value)] >> 24 != 0x01:
                continue
            # rebuild the array with the framework attribute, sorted, and renumber its indexes
            members = [n for n, i in styleable.items() if isinstance(i, int) and n.startswith(owner + '_')
                       and max((s for s in arrays if n.startswith(s + '_')), key=len) == owner]
            pairs = sorted([(styleable[owner][styleable[n]], n) for n in members] + [(listed[int(value)], name)])
            styleable[owner] = [p[0] for p in pairs]
            for i, (_, n) in enumerate(pairs):
                styleable[n] = i


def navigation_graphs():
    """Names of the app's navigation graphs: the files of res/navigation, and files of res/xml
    whose root is a navigation element."""
    names = []
    for folder in ['navigation', 'xml']:
        d = os.path.join(APP_RES, folder)
        for f in sorted(os.listdir(d)) if os.path.isdir(d) else []:
            if f.endswith('.xml') and (folder == 'navigation' or
                                       re.search(r'^\s*(<\?xml[^>]*>\s*)?(<!--.*?-->\s*)*<navigation\b',
                                                 open(os.path.join(d, f)).read(), re.S)):
                names.append(f[:-4])
    return names


def resources(main_aars):
    known = framework_attrs()
    libs = library_resources(main_aars, known)
    gen = os.path.join(OUT, 'generated-sources', 'r')
    raw = os.path.join(OUT, 'aapt-r')
    packages = sorted({p for p, _, _ in libs if p != 'com.renmetix.tzorg'})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', raw, '-F', os.path.join(OUT, 'resources.ap_'),
           '--extra-packages', ':'.join(packages)]
    # aapt has no navigation resource type: the app's resources are staged with the graphs of
    # res/navigation moved to xml, and R.navigation names them
    graphs = navigation_graphs()
    staged_res = os.path.join(OUT, 'app-res')
    shutil.rmtree(staged_res, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, staged_res, ignore=lambda d, names: ['navigation'] if d == APP_RES else [])
        if os.path.isdir(os.path.join(APP_RES, 'navigation')):
            shutil.copytree(os.path.join(APP_RES, 'navigation'), os.path.join(staged_res, 'xml'), dirs_exist_ok=True)
        cmd += ['-S', staged_res]
    for _, res, _ in libs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    cmd += ['-A', os.path.join(OUT, 'merged-assets')]
    # aapt runs again only when the app's resources, the manifest or the libraries change
    digest = hashlib.sha1(' '.join(cmd).encode())
    for top in [APP_RES, APP_ASSETS]:
        for dp, _, files in sorted(os.walk(top)):
            for f in sorted(files):
                digest.update(f.encode())
                digest.update(open(os.path.join(dp, f), 'rb').read())
    digest.update(open(MANIFEST, 'rb').read())
    stamp = os.path.join(OUT, 'resources.stamp')
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest() and os.path.isdir(gen):
        return
    shutil.rmtree(raw, ignore_errors=True)
    os.makedirs(raw)
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr[-20000:])
        sys.exit('aapt failed')
    app = parse_r_java(open(os.path.join(raw, 'com/renmetix/tzorg/R.java')).read())
    for name in graphs:
        app.setdefault('navigation', {})[name] = app['xml'][name]
    complete_styleables(app, libs)
    shutil.rmtree(gen, ignore_errors=True)
    write_r_java('com.renmetix.tzorg', app, os.path.join(gen, 'com/renmetix/tzorg/R.java'))
    by_package = {}
    for package, _, rtxt in libs:
        by_package.setdefault(package, []).append(rtxt)
    for package in packages:
        classes = {cls: dict(fields) for cls, fields in app.items()}
        # fields that a library reads and aapt did not make (resources taken out for API 29)
        for rtxt in by_package.get(package, []):
            for (cls, name), (kind, value) in parse_r_txt(rtxt).items():
                if name not in classes.setdefault(cls, {}):
                    classes[cls][name] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+', value)] \
                        if kind == 'int[]' else 0
        write_r_java(package, classes, os.path.join(gen, package.replace('.', '/'), 'R.java'))
    with open(stamp, 'w') as f:
        f.write(digest.hexdigest())


def stage_sources():
    src = os.path.join(ROOT, 'src/main/java')
    dest = os.path.join(OUT, 'staged-src')
    left = set()
    for listed in [LEFT_OUT, PENDING]:
        if os.path.exists(listed):
            left |= {l.strip() for l in open(listed) if l.strip() and not l.startswith('#')}
    wanted = {}
    for dp, _, files in os.walk(src):
        for f in files:
            path = os.path.relpath(os.path.join(dp, f), ROOT)
            if path not in left:
                wanted[os.path.relpath(path, 'src/main/java')] = os.path.join(ROOT, path)
    for dp, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(dp, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(dp, f))
    for rel, path in wanted.items():
        target = os.path.join(dest, rel)
        if not os.path.exists(target) or open(target, 'rb').read() != open(path, 'rb').read():
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copy2(path, target)


def merge_assets(aar_files):
    dest = os.path.join(OUT, 'merged-assets')
    shutil.rmtree(dest, ignore_errors=True)
    for aar in aar_files:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith('assets/') and not name.endswith('/'):
                    target = os.path.join(dest, name[len('assets/'):])
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(z.read(name))
    shutil.copytree(APP_ASSETS, dest, dirs_exist_ok=True)
    npm = os.path.join(OUT, 'npm')
    if not os.path.exists(os.path.join(npm, 'intersection-observer-0.12.2.tgz')):
        os.makedirs(npm, exist_ok=True)
        subprocess.run(['npm', 'pack', '-q', 'intersection-observer@0.12.2', '--pack-destination', npm], check=True, stdout=subprocess.DEVNULL)
    for asset, (package, member) in WEB_ASSETS.items():
        package = os.path.join(OUT, package)
        if package.endswith('.jar'):
            with zipfile.ZipFile(package) as z:
                data = z.read(member)
        else:
            with tarfile.open(package) as t:
                data = t.extractfile(member).read()
        os.makedirs(os.path.dirname(os.path.join(dest, asset)), exist_ok=True)
        with open(os.path.join(dest, asset), 'wb') as f:
            f.write(data)


def test_config():
    path = os.path.join(OUT, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(OUT, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(OUT, 'merged-assets'))
        f.write('android_custom_package=com.renmetix.tzorg\n')


def main():
    main_aars = aars('main')
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in aars('all') if os.path.basename(a) not in main_names]
    # javac's record of the classes it wrote last time: with it, a class that a Kotlin file now
    # writes under the same name would be deleted after kotlinc wrote it
    shutil.rmtree(os.path.join(OUT, 'maven-status'), ignore_errors=True)
    unpack_classes(main_aars, os.path.join(OUT, 'classes'))
    unpack_classes(test_aars, os.path.join(OUT, 'test-classes'))
    merge_assets(main_aars)
    resources(main_aars)
    stage_sources()
    test_config()


if __name__ == '__main__':
    main()
