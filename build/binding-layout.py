#!/usr/bin/env python3
"""Prints the layout a data-binding class maps: the root its slot 0 names, every view it looks up
by id (sViewsWithIds) or by its binding_N tag, and its <include>s inside their parents.
Usage: python3 build/binding-layout.py path/to/XxxBinding.java > res/layout/xxx.xml"""
import re, sys, os
def camel_to_snake(n):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', n).lower()
SIMPLE_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
def xml_name(t):
    for p in SIMPLE_PKGS:
        if t.startswith(p) and t.count('.') == 2:
            return t[len(p):]
    return t
def layout_name_of(s):
    m = re.search(r'"layout/(\w+)_0"', s)
    return m.group(1) if m else None
def gen(binding_path):
    s = open(binding_path).read()
    name = layout_name_of(s)
    imports = dict((m.group(1).rsplit('.',1)[1], m.group(1)) for m in re.finditer(r'^import\s+([\w.]+);', s, re.M))
    def fq(t):
        t = t.strip()
        head = t.split('.')[0]
        if '.' in t and head in imports:
            return imports[head] + t[len(head):]
        if '.' in t: return t
        if t in imports: return imports[t]
        if t == 'View': return 'android.view.View'
        return 'android.widget.' + t
    ids = {int(m.group(2)): m.group(1) for m in re.finditer(r'sViewsWithIds\.put\(\s*R\.id\.(\w+)\s*,\s*(\d+)\s*\)', s)}
    slots = {}
    for m in re.finditer(r'this\.(\w+)\s*=\s*\(?\s*\(([\w.<>]+)\)\s*bindings\[(\d+)\]', s):
        slots[int(m.group(3))] = (m.group(1), fq(m.group(2)))
    parent_of = {}
    include_layout = {}
    for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', s):
        p = int(m.group(1))
        names = re.findall(r'"(\w+)"', m.group(2))
        idx = [int(x) for x in re.findall(r'\d+', m.group(3))]
        for n, i in zip(names, idx):
            parent_of[i] = p
            include_layout[i] = n
    if any('ViewStub' in t for _, t in slots.values()):
        return name, None
    root_field, root_type = slots.get(0, ('mboundView0', 'android.widget.FrameLayout'))
    def idof(slot):
        field, t = slots.get(slot, ('mboundView%d' % slot, ''))
        if slot in ids:
            return ids[slot]
        if slot in include_layout or not field.startswith('mboundView'):
            return camel_to_snake(field)
        return 'binding_view_%d_%s' % (slot, name)
    def view_xml(slot, indent, root=False, below=None, own_id=None):
        field, t = slots.get(slot, ('mboundView%d' % slot, 'android.widget.LinearLayout'))
        pad = ' ' * indent
        if slot in include_layout:
            idattr = ids.get(slot) or camel_to_snake(field)
            extra = ('\n%s    android:layout_below="@id/%s"' % (pad, below)) if below else ''
            return '%s<include\n%s    android:id="@+id/%s"%s\n%s    layout="@layout/%s" />' % (pad, pad, idattr, extra, pad, include_layout[slot])
        a = []
        if root:
            a.append('xmlns:android="http://schemas.android.com/apk/res/android"')
        a += ['android:layout_width="match_parent"', 'android:layout_height="%s"' % ('match_parent' if root else 'wrap_content')]
        if slot in ids:
            a.insert(1 if root else 0, 'android:id="@+id/%s"' % ids[slot])
        elif not field.startswith('mboundView'):
            a.insert(1 if root else 0, 'android:id="@+id/%s"' % camel_to_snake(field))
        elif own_id:
            a.insert(0, 'android:id="@+id/%s"' % own_id)
        if below:
            a.append('android:layout_below="@id/%s"' % below)
        if root:
            a.append('android:tag="layout/%s_0"' % name)
        elif slot not in ids:
            a.append('android:tag="binding_%d"' % slot)
        if t.endswith('LinearLayout'):
            a.append('android:orientation="vertical"')
        kids = [k for k in sorted(slots.keys() | include_layout.keys()) if k != 0 and parent_of.get(k, 0) == slot and k != slot]
        if root:
            kids = [k for k in sorted(slots.keys() | include_layout.keys()) if k != 0 and parent_of.get(k, 0) == 0 and not (k in parent_of.values() and False)]
            # views that hold includes are children of the root too
        head = '%s<%s\n%s    %s' % (pad, xml_name(t), pad, ('\n%s    ' % pad).join(a))
        if not kids:
            return head + ' />'
        if t.endswith('RelativeLayout'):
            # children are stacked, each below the one before, so none hides another
            ids_of = [idof(k) for k in kids]
            parts = [view_xml(k, indent + 4, below=(ids_of[i - 1] if i else None), own_id=ids_of[i]) for i, k in enumerate(kids)]
        else:
            parts = [view_xml(k, indent + 4) for k in kids]
        inner = '\n\n'.join(parts)
        return head + '>\n\n' + inner + '\n\n%s</%s>' % (pad, xml_name(t))
    # every non-root slot is placed once: under its include parent, else under the root
    out = '<?xml version="1.0" encoding="utf-8"?>\n' + view_xml(0, 0, root=True) + '\n'
    return name, out
if __name__ == '__main__':
    name, out = gen(sys.argv[1])
    if out is None:
        print('skip', name, file=sys.stderr); sys.exit(2)
    sys.stdout.write(out)
