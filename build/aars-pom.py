#!/usr/bin/env python3
"""Writes <program>/aars/pom.xml from a resolved set (lines 'g:a:v<TAB>aar|jar', as
../shared/lists/deps/resolve.py writes them): each AAR is named explicitly (provided, no
transitives), each jar is a plain compile dependency with no transitives.
usage: aars-pom.py PROGRAM resolved.txt"""
import sys
prog, resolved = sys.argv[1], sys.argv[2]
deps = []
for line in open(resolved):
    coord, typ = line.split()
    g, a, v = coord.split(':')
    if typ == 'MISSING':
        continue
    scope = '\n      <type>aar</type>\n      <scope>provided</scope>' if typ == 'aar' else ''
    deps.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{scope}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
tpl = open(__file__.replace('aars-pom.py', 'aars-pom.xml.in')).read()
open(f'{prog}/aars/pom.xml', 'w').write(tpl.replace('@PROGRAM@', prog).replace('@DEPS@', '\n'.join(deps)))
