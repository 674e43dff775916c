#!/usr/bin/env python3
"""Rewrites copies of libraries' res/ folders (each argument one) into what Debian's aapt 10 (API 29 framework) reads:
<id> tags become <item type="id">, <macro>s are put in place of their @macro/ uses, attributes of
the android namespace that API 29 lacks are dropped, and an attr named twice in one
declare-styleable is kept once."""
import os, re, shutil, subprocess, sys

FW = '/usr/share/android-framework-res/framework-res.apk'
dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
KNOWN = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump)) | {'lStar'}

def unknown(name):
    return name not in KNOWN

def fix_values(s, macros):
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    # items and attrs of unknown android attributes
    s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
    s = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
    s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: '' if unknown(m.group(1)) else m.group(0), s)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', one, m.group(0))
    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    # an android: attribute takes no format of its own in a styleable
    s = re.sub(r'<attr format="\w+" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', s)
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
    return s

def main(res):
    # folders for API 30 and later refer to framework resources that API 29 lacks
    for d in os.listdir(res):
        if re.search(r'-v(3\d|[4-9]\d)\b', d):
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for p in files:
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
            macros[n] = v.strip()
    for p in files:
        s = open(p, encoding='utf-8').read()
        t = s
        for _ in range(3):
            t = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), t)
        if os.path.basename(os.path.dirname(p)).startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            t = fix_values(t, macros)
        # android: attributes of later APIs on elements (drawables, color lists, layouts)
        t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)

if __name__ == '__main__':
    for res in sys.argv[1:]:
        main(res)
