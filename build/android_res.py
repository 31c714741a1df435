#!/usr/bin/env python3
"""Build step (generate-sources): puts the AARs' classes on the class paths, links the app's
resources with Debian's aapt and writes every R class, then the file Robolectric reads."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = 'target'
UNPACKED = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
API29_MANIFEST = os.path.join(TARGET, 'api29', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# what Android 10's aapt does not know in the manifest
API29_LACKS = [r'\s+android:enableOnBackInvokedCallback="[^"]*"',
               r'\s+android:foregroundServiceType="(specialUse|systemExempted)"']


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.endswith('module-info.class')])
    return out


def fix_values(res):
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
        fixed = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', fixed)
        if fixed != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(fixed)


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def fill_r(package, r_txt):
    """Adds the R.txt symbols that aapt did not emit to the package's R class."""
    path = os.path.join(GEN, *package.split('.'), 'R.java')
    with open(path, encoding='utf-8') as f:
        java = f.read()
    present = {(m.group(1), n) for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', java, re.S)
               for n in re.findall(r'(\w+)\s*=', m.group(2))}
    missing = {}
    with open(r_txt, encoding='utf-8') as f:
        for line in f:
            kind, type_, name, value = line.strip().split(' ', 3)
            if (type_, name) not in present:
                missing.setdefault(type_, []).append('        public static %s %s = %s;' % (kind, name, value))
    for type_, fields in missing.items():
        head = 'public static final class %s {' % type_
        if head in java:
            java = java.replace(head, head + '\n' + '\n'.join(fields), 1)
        else:
            java = java.rstrip()[:-1] + '    %s\n%s\n    }\n}\n' % (head, '\n'.join(fields))
    with open(path, 'w', encoding='utf-8') as f:
        f.write(java)


def main():
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    libraries = []
    for scope_dir, classes in (('compile', 'classes'), ('runtime', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', scope_dir, '*.aar'))):
            out = unpack(aar, os.path.join(TARGET, classes))
            if scope_dir != 'test':
                libraries.append(out)
    res_dirs, packages = [], []
    for lib in libraries:
        packages.append((package_of(os.path.join(lib, 'AndroidManifest.xml')), os.path.join(lib, 'R.txt')))
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fix_values(res)
            res_dirs.append(res)
    with open('src/main/AndroidManifest.xml', encoding='utf-8') as f:
        manifest = f.read()
    for pattern in API29_LACKS:
        manifest = re.sub(pattern, '', manifest)
    os.makedirs(os.path.dirname(API29_MANIFEST), exist_ok=True)
    with open(API29_MANIFEST, 'w', encoding='utf-8') as f:
        f.write(manifest)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', API29_MANIFEST, '-S', 'src/main/res']
    for res in res_dirs:
        command += ['-S', res]
    command += ['-I', FRAMEWORK, '-J', GEN, '-F', os.path.join(TARGET, 'app.ap_'),
                '--extra-packages', ':'.join(sorted({p for p, _ in packages}))]
    subprocess.run(command, check=True)
    for package, r_txt in packages:
        if os.path.exists(r_txt):
            fill_r(package, r_txt)
    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.abspath(os.path.join(TARGET, 'app.ap_')))
        f.write('android_custom_package=com.prilavex.shield\n')


if __name__ == '__main__':
    main()
