#!/usr/bin/env python3
"""Brings left-out files into the build: takes them out of left-out.txt (and pending.txt), compiles,
puts back the ones that still fail, and repeats until the build is green. Run from the root of your
worktree.

  python3 build/bring-in.py --part base-lang        # every left-out file of a part
  python3 build/bring-in.py src/main/java/app/x/     # files under a folder, or single files
  python3 build/bring-in.py --all                    # every left-out and pending file

left-out.txt: first-commit files that do not compile yet. pending.txt: files you wrote (missing
classes) that compile only together with left-out files; list a new file there when it needs
one. Both lists only lose lines when their files compile; candidates are taken from both.

Writes OUT/left-out-errors.txt: for each file that stays out, the errors it had in the FIRST round
(with all candidates in, so these are real errors, not knock-on ones), and a count of the most-wanted
missing names. OUT is target unless --out DIR."""
import collections, os, re, subprocess, sys

args = sys.argv[1:]
out = 'target'
if '--out' in args:
    i = args.index('--out'); out = args[i + 1]; del args[i:i + 2]

def read(name):
    return [l.strip() for l in open(name) if l.strip()] if os.path.exists(name) else []

left = read('left-out.txt')
pending = read('pending.txt')
both = set(left) | set(pending)
if '--all' in args:
    cands = set(both)
elif '--part' in args:
    part = args[args.index('--part') + 1]
    files = {l.strip() for l in open(os.path.join('..', 'shared', 'parts', part + '.files')) if l.strip()}
    files = {f if f.startswith('src/') else 'src/main/java/' + f for f in files}
    cands = (set(left) & files) | set(pending)
else:
    cands = {l for l in both if any(l == a or l.startswith(a.rstrip('/') + '/') for a in args)}
print(f'{len(cands)} candidate files', flush=True)
keep_out = both - cands
errors = {}
first = {}
trying = set(cands)
env = dict(os.environ)
env.setdefault('MAVEN_OPTS', '-Xmx2500m')

def write():
    # each list keeps its order and only loses lines
    open('left-out.txt', 'w').write(''.join(l + '\n' for l in left if l in keep_out))
    if pending or os.path.exists('pending.txt'):
        open('pending.txt', 'w').write(''.join(l + '\n' for l in pending if l in keep_out))

for rnd in range(40):
    write()
    r = subprocess.run(['mvn', '-q', '-o', 'compile', f'-Dout={out}'], capture_output=True, text=True, env=env)
    log = re.sub(r'\x1b\[[0-9;]*m', '', r.stdout + r.stderr)
    if r.returncode == 0:
        break
    per = collections.defaultdict(list)
    last = None
    for line in log.splitlines():
        m = re.search(r'staged-src/([^:\s\]]+\.(?:kt|java))', line)
        if m and 'Failed to execute goal' not in line:
            last = per['src/main/java/' + m.group(1)]
            last.append(line.strip())
        elif last and re.match(r'\s*(\[ERROR\]\s*)?(symbol|location|required|found|reason):', line):
            last[-1] += ' | ' + line.replace('[ERROR]', '').strip()
    per = {f: list(dict.fromkeys(e)) for f, e in per.items()}
    if not per:
        print(log[-4000:]); sys.exit('the build failed outside the staged sources (see above)')
    outside = [f for f in per if f not in trying]
    if outside:
        print('files already in the build now fail (fix these, or list a new file in pending.txt):')
        for f in outside:
            print('\n'.join(per[f][:10]))
        # nothing is taken as brought in: both lists as they were
        keep_out = set(both)
        write()
        sys.exit(1)
    for f, errs in per.items():
        errors.setdefault(f, errs)
    trying -= set(per)
    keep_out |= set(per)
    print(f'round {rnd}: {len(per)} still fail, {len(trying)} in so far', flush=True)
write()
print(f'brought in {len(trying)} of {len(cands)}; {len(keep_out)} files left out or pending in all')
wanted = collections.Counter()
for f, errs in errors.items():
    if f in keep_out:
        for e in errs:
            for m in re.finditer(r"Unresolved reference '([^']+)'|symbol:\s+(?:class|variable|method)\s+(\S+)|package (\S+) does not exist", e):
                wanted[next(g for g in m.groups() if g)] += 1
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'left-out-errors.txt'), 'w') as fh:
    fh.write('most-wanted missing names (first-round errors of the files still out):\n')
    for n, c in wanted.most_common(300):
        fh.write(f'  {c:5d} {n}\n')
    for f in sorted(errors):
        if f in keep_out:
            fh.write(f'\n== {f}\n' + '\n'.join(errors[f][:60]) + '\n')
print(f'errors of the files still out: {out}/left-out-errors.txt')
