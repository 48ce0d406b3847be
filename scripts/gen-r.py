#!/usr/bin/env python3
"""Writes compact R classes from aapt's R.txt: one for the app package (every symbol) and one for each
library package, from that library's own R.txt, with the app's final ids. A library symbol that the
linked table lacks (dropped by the aapt1 fixes) still gets a field: a styleable child gets a fake attr id
appended to that library's copy of the array (so TypedArray.hasValue() is false), any other symbol a
fake id (using it raises Resources$NotFoundException instead of a link error).
usage: gen-r.py APP_R.txt OUT_DIR APP_PACKAGE [libpkg=path/R.txt ...]"""
import os, re, sys, collections

def parse(path):
    """-> (ints {(type, name): value}, arrays {name: [ids]})"""
    ints, arrays = {}, {}
    for line in open(path):
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        kind, typ, name, val = p
        if kind == 'int[]':
            ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', val)]
            arrays[name] = ids
        elif typ == 'styleable':
            ints[(typ, name)] = int(val)
        else:
            ints[(typ, name)] = int(val.strip(), 16)
    return ints, arrays

def styleable_children(ints, arrays):
    """child field name -> (array, attr name) using the longest array-name prefix"""
    out = {}
    names = sorted(arrays, key=len, reverse=True)
    for (typ, name), v in ints.items():
        if typ != 'styleable':
            continue
        for arr in names:
            if name.startswith(arr + '_'):
                out[name] = (arr, name[len(arr) + 1:], v)
                break
    return out

def write(out_dir, pkg, fields, arrays):
    d = os.path.join(out_dir, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    by_type = collections.defaultdict(list)
    for (typ, name), v in fields.items():
        by_type[typ].append((name, v))
    for name, ids in arrays.items():
        by_type['styleable'].append((name, ids))
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ in sorted(by_type):
            f.write(f'  public static final class {typ} {{\n')
            for name, v in sorted(by_type[typ], key=lambda x: x[0]):
                if isinstance(v, list):
                    f.write(f'    public static final int[] {name} = {{{",".join(hex(i) for i in v)}}};\n')
                elif typ == 'styleable':
                    f.write(f'    public static final int {name} = {v};\n')
                else:
                    f.write(f'    public static final int {name} = {hex(v)};\n')
            f.write('  }\n')
        f.write('}\n')

app_txt, out_dir, app_pkg = sys.argv[1:4]
app_ints, app_arrays = parse(app_txt)
app_children = styleable_children(app_ints, app_arrays)
# attr name -> id, for styleable children ("android_foo" = framework attr android:foo)
attr_id = {name: v for (typ, name), v in app_ints.items() if typ == 'attr'}
for child, (arr, attr, idx) in app_children.items():
    attr_id.setdefault(attr, app_arrays[arr][idx])
write(out_dir, app_pkg, {k: v for k, v in app_ints.items()}, app_arrays)

libs = collections.defaultdict(list)
for a in sys.argv[4:]:
    pkg, path = a.split('=', 1)
    if pkg != app_pkg:
        libs[pkg].append(path)
fake = [0x7fff0000]
missing = collections.Counter()
def next_fake():
    fake[0] += 1
    return fake[0]
for pkg, paths in libs.items():
    fields, arrays = {}, {}
    for path in paths:
        ints, arrs = parse(path)
        children = styleable_children(ints, arrs)
        for (typ, name), v in ints.items():
            if typ == 'styleable':
                continue
            if (typ, name) in app_ints:
                fields[(typ, name)] = app_ints[(typ, name)]
            elif (typ, name) not in fields:
                fields[(typ, name)] = next_fake(); missing[pkg] += 1
        # styleables: rebuild each array from the attrs the table has, fake ids appended for the rest
        kids = collections.defaultdict(list)
        for child, (arr, attr, idx) in children.items():
            kids[arr].append((idx, attr, child))
        for arr in arrs:
            ids, out = [], {}
            known = sorted([(attr_id[a], a, c) for i, a, c in kids[arr] if a in attr_id])
            for i, (aid, a, c) in enumerate(known):
                ids.append(aid); out[c] = i
            for i, a, c in sorted(kids[arr]):
                if c not in out:
                    ids.append(next_fake()); out[c] = len(ids) - 1; missing[pkg] += 1
            arrays[arr] = ids
            for c, i in out.items():
                fields[('styleable', c)] = i
    write(out_dir, pkg, fields, arrays)
if missing:
    print('gen-r: library symbols with fake ids: ' + ', '.join(f'{p} {n}' for p, n in sorted(missing.items())))
