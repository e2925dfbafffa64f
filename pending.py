#!/usr/bin/env python3
"""Recomputes pending.txt: the first-commit sources that don't compile yet.

Run after `mvn -q generate-sources` (target/classpath.txt, target/classes with the AAR classes, R and BuildConfig).
Starts from an empty list, compiles Kotlin then Java with the same flags as pom.xml, moves every file with an
error to the list, and repeats until what is left compiles. Usage: python3 pending.py [--keep] (--keep starts
from the current pending.txt instead of an empty list); --kotlin only compiles the Kotlin sources into target/classes, the build's step. The compilers' messages go to target/pending-{kotlin,java}.log."""
import glob, os, re, shutil, subprocess, sys, tempfile

BASE = os.path.dirname(os.path.abspath(__file__))
T = os.path.join(BASE, 'target')
KV = '1.7.22'
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin')

def jar(a, v=KV):
    return f'{M2}/{a}/{v}/{a}-{v}.jar'

def prepare(pending):
    with open(os.path.join(BASE, 'pending.txt'), 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(pending)))
    subprocess.run(['bash', os.path.join(BASE, 'sources.sh'), BASE, T], check=True)

def sources(ext):
    return sorted(glob.glob(f'{T}/src/**/*.{ext}', recursive=True)) + sorted(glob.glob(f'{T}/generated-sources/r/**/*.{ext}', recursive=True))

def errors(output):
    bad = set()
    for m in re.finditer(r'^([^:\s]+\.(?:java|kt)):\d+(?::\d+)?: error:', output, re.M):
        p = os.path.realpath(os.path.join(BASE, m.group(1)))
        if p.startswith(BASE + '/src/main/java/'):
            bad.add(os.path.relpath(p, BASE))
        elif '/stubs/' in p or '/generated-sources/' in p:
            sys.exit('error outside the first commit: ' + m.group(0))
    return bad

def run(cmd, log):
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=BASE)
    with open(f'{T}/pending-{log}.log', 'a') as f:   # every round's compiler messages, for reading the causes
        f.write('=== round\n' + r.stdout + r.stderr)
    return r.returncode, r.stdout + r.stderr

def main():
    cp = open(f'{T}/classpath.txt').read().strip()
    pending = set()
    if '--keep' in sys.argv:
        pending = {l.strip() for l in open(os.path.join(BASE, 'pending.txt')) if l.strip() and not l.startswith('#')}
    kout, jout = tempfile.mkdtemp(), tempfile.mkdtemp()
    for log in ('kotlin', 'java'):
        open(f'{T}/pending-{log}.log', 'w').close()
    kcp = ':'.join([jar('kotlin-compiler-embeddable'), jar('kotlin-stdlib'), jar('kotlin-script-runtime'), jar('kotlin-reflect'), jar('kotlin-daemon-embeddable'),
                    jar('kotlin-daemon-embeddable'), os.path.expanduser('~/.m2/repository/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar'),
                    os.path.expanduser('~/.m2/repository/org/jetbrains/annotations/13.0/annotations-13.0.jar')])
    plugins = [jar('kotlin-android-extensions'), jar('kotlin-parcelize-compiler')]
    # -Xnullability-annotations: android-all keeps android.annotation.Nullable, which the SDK's android.jar strips, so those
    # APIs read as platform types; -language-version 1.6: the code was written for it (non-exhaustive whens over enums);
    # -module-name: the app module's name, which the checked-in Dagger classes' calls to internal members carry
    kotlinc = lambda d: (['java', '-Xmx4g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                         '-jvm-target', '11', '-module-name', 'app_productionRelease', '-d', d, '-cp', f'{T}/classes:{cp}', '-Xskip-metadata-version-check',
                         '-Xnullability-annotations=@android.annotation:ignore', '-language-version', '1.6', '-P', 'plugin:org.jetbrains.kotlin.android:package=com.belralor.lormetra',
                         '-P', f'plugin:org.jetbrains.kotlin.android:variant=main;{BASE}/src/main/res']
                        + ['-Xplugin=' + p for p in plugins] + [f'{T}/src', f'{T}/generated-sources/r'])
    if '--kotlin' in sys.argv:   # the build's Kotlin step (pom.xml): the same compiler call, then its classes into target/classes
        kd = f'{T}/kotlin-classes'   # not target/classes itself: kotlinc leaves its output folder off the class path
        shutil.rmtree(kd, ignore_errors=True)
        r = subprocess.run(kotlinc(kd), cwd=BASE)
        if r.returncode == 0:
            shutil.copytree(kd, f'{T}/classes', dirs_exist_ok=True)
        sys.exit(r.returncode)
    while True:
        prepare(pending)
        shutil.rmtree(kout); os.makedirs(kout)   # no classes of a file that an earlier round compiled and this one leaves out
        code, out = run(kotlinc(kout), 'kotlin')
        bad = errors(out)
        if code and not bad:
            sys.exit(out[-3000:])
        if bad:
            print(f'kotlin: {len(bad)} files', flush=True); pending |= bad; continue
        open(f'{T}/javafiles.txt', 'w').write('\n'.join(sources('java')))
        code, out = run(['javac', '-J-Xmx3g', '-d', jout, '-cp', f'{kout}:{T}/classes:{cp}', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000',
                         '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '--release', '11', f'@{T}/javafiles.txt'], 'java')
        bad = errors(out)
        if code and not bad:
            sys.exit(out[-3000:])
        if not bad:
            break
        print(f'java: {len(bad)} files', flush=True); pending |= bad
    prepare(pending)
    print(f'{len(pending)} pending')

main()
