#!/usr/bin/env python3
"""Shrinks pom.xml's NOT BUILT YET list: drops from the build, round by round, the files that javac
reports errors in, until the rest compiles; then writes the files left out back into the list.
Run from the project's root after `mvn -q -B compile` (it needs target/classes and the generated R).
Files named in target/not-built-force stay out."""
import os, re, subprocess

out = 'target/not-built'
os.makedirs(out + '/classes', exist_ok=True)
os.makedirs(out + '/empty', exist_ok=True)
if not os.path.exists(out + '/cp.txt'):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out + '/cp.txt',
                    '-Dmdep.includeScope=compile'], check=True)
cp = open(out + '/cp.txt').read().strip() + ':target/classes'
sources = []
for base in ['src/main/java', 'stubs/java', 'target/generated-sources/aapt']:
    for d, _, fs in os.walk(base):
        if '/com/renvolix' not in d and '/com/example' not in d:
            sources += [os.path.join(d, f) for f in fs if f.endswith('.java')]
forced = set(open('target/not-built-force').read().split()) if os.path.exists('target/not-built-force') else set()
keep = {s for s in sources if s.replace('src/main/java/', '') not in forced}
while True:
    open(out + '/args', 'w').write('\n'.join(sorted(keep)))
    r = subprocess.run(['javac', '-d', out + '/classes', '-cp', cp, '-sourcepath', out + '/empty', '-proc:none',
                        '-nowarn', '-Xmaxerrs', '100000', '--release', '8', '-encoding', 'UTF-8', '@' + out + '/args'],
                       capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    if r.returncode == 0 or not bad:
        break
    keep -= bad
left = sorted(s.replace('src/main/java/', '') for s in set(sources) - keep if s.startswith('src/main/java/'))
pom = open('pom.xml').read()
block = ''.join('            <exclude>%s</exclude>\n' % f for f in left)
pom = re.sub(r'(<!-- NOT BUILT YET[^\n]*-->\n).*?(\s*<!-- END NOT BUILT YET -->)',
             lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d files not built yet' % len(left))
