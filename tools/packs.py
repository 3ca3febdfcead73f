#!/usr/bin/env python3
"""Writes the placeholder resource packs src/main/resources/RP<n>.rp (see README, "Resources").
Run from the repository root: python3 tools/packs.py   (uses ../shared/tools/rpack.py)"""
import os, struct, sys
sys.path.insert(0, os.path.join(os.path.dirname(__file__), '..', '..', 'shared', 'tools'))
import rpack

OUT = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'resources')

def varint(v):
    return bytes([v]) if v < 255 else b'\xff' + struct.pack('>H', v)

def svarint(v):
    return struct.pack('>b', v) if -128 < v < 128 else b'\x80' + struct.pack('>h', v)

def sprite_set(anims=32, pieces=80, boxes={}, frames={}):
    """A sprite set whose animation a shows piece a % pieces, for one tick a frame; each piece is part 0 of its
    frame table. boxes: piece -> its hit boxes (x, y, w, h, kind); frames: animation -> frame count (else 1)."""
    counts = [frames.get(a, 1) for a in range(anims)]
    s = b'\x00' + struct.pack('>H', anims)
    s += b''.join(varint(n) for n in counts)                # frames per animation
    s += b''.join(svarint(0) for _ in range(anims))         # loop counts
    s += b''.join(varint(1) for _ in range(sum(counts)))    # frame durations
    s += b''.join(varint(a % pieces) for a in range(anims) for _ in range(counts[a]))
    s += b''.join(svarint(0) for _ in range(2 * sum(counts)))
    s += struct.pack('>H', pieces)
    s += b''.join(varint(1) for _ in range(pieces))         # part references per piece
    s += b''.join(varint(0) for _ in range((pieces + 3) // 4))  # flip flags
    s += b''.join(varint(0) for _ in range(pieces)) + b''.join(svarint(0) for _ in range(2 * pieces))
    s += b''.join(varint(len(boxes.get(p, []))) for p in range(pieces))  # hit boxes per piece
    allb = [b for p in range(pieces) for b in boxes.get(p, [])]
    for k, enc in ((0, svarint), (1, svarint), (2, varint), (3, varint), (4, varint)):
        s += b''.join(enc(b[k]) for b in allb)
    return s + struct.pack('>H', 0)

# The mirrors of the beams mini-game (set 17409): pieces 0-8 and 12-20 show the angles 0, 30, 50, 70, 90,
# 110, 130, 150, 180; each has five 6x6 boxes of kind 1 (the beam bounces off) along the mirror.
MIRRORS = [[(9, -3), (3, -3), (-3, -3), (-9, -3), (-15, -3)], [(7, 3), (2, 0), (-3, -3), (-8, -6), (-13, -9)],
           [(5, 6), (1, 2), (-3, -3), (-7, -8), (-11, -12)], [(1, 8), (-1, 3), (-3, -3), (-5, -9), (-7, -14)],
           [(-3, 9), (-3, 3), (-3, -3), (-3, -9), (-3, -15)], [(-7, 8), (-5, 3), (-3, -3), (-1, -9), (1, -14)],
           [(-11, 6), (-7, 2), (-3, -3), (1, -8), (5, -12)], [(-13, 3), (-8, 0), (-3, -3), (2, -6), (7, -9)],
           [(-15, -3), (-9, -3), (-3, -3), (3, -3), (9, -3)]]
MIRROR_BOXES = dict((p + base, [(x, y, 6, 6, 1) for x, y in MIRRORS[p]]) for p in range(9) for base in (0, 12))

def frames(count=1, w=8, h=8):
    """A frame table of blank frames w x h (no image)."""
    return struct.pack('>HH', 0, count) + struct.pack('>10h', 0, 0, w, h, 0, 0, w, 0, 0, 0) * count

def strings(count):
    return struct.pack('>H', count) + b''.join(struct.pack('>H', len(t)) + t for t in (('#%d' % i).encode() for i in range(count)))

def level(name):
    """A level from its text in tools/levels (README: "Levels"): tables first, then the records."""
    tables, records = [], []
    for line in open(os.path.join(os.path.dirname(__file__), 'levels', name)):
        w = line.split('#')[0].split()
        if w and w[0] == 'table':
            tables.append(struct.pack('>HH', int(w[1]), int(w[2])))
        elif w:
            rec = struct.pack('>Bhh', int(w[1]), int(w[2]), int(w[3]))
            for f in w[4:]:
                kind, v = f.split(':')
                rec += struct.pack({'u8': '>B', 'flag': '>B', 's16': '>h', 's32': '>i'}[kind], int(v))
            records.append(rec)
    return struct.pack('>H', len(tables)) + b''.join(tables) + struct.pack('>H', len(records)) + b''.join(records)

IMG, EMPTY = 'blank:8x8', b''
# Guards and the player strike on frame 2 of their animations 8-11 (the player also 17-20); doors open over frames.
STRIKES = sprite_set(frames=dict((a, 3) for a in (8, 9, 10, 11)))
PLAYER = sprite_set(frames=dict((a, 3) for a in (8, 9, 10, 11, 17, 18, 19, 20)))
DOORS = sprite_set(frames=dict((a, 2) for a in range(8)))
SET, FRAMES = sprite_set(), frames()

def pack(n, size, entries):
    items = [EMPTY] * size
    for k, v in entries.items():
        items[k] = v
    tmp = []
    for i, v in enumerate(items):
        if isinstance(v, bytes):
            p = os.path.join(OUT, '.entry%d' % i)
            open(p, 'wb').write(v)
            tmp.append(p)
        else:
            tmp.append(v)
    rpack.main(os.path.join(OUT, 'RP%d.rp' % n), tmp)
    for p in tmp:
        if p.startswith(OUT):
            os.remove(p)

def main():
    p1 = {0: SET, 1: SET, 2: EMPTY, 3: EMPTY, 5: FRAMES, 6: FRAMES, 38: strings(88)}
    p1.update({k: IMG for k in range(7, 34)})
    pack(1, 39, p1)
    pack(2, 22, {k: IMG for k in range(22)})
    p3 = {0: SET, 1: FRAMES}
    p3.update({k: IMG for k in range(2, 10)})
    pack(3, 10, p3)
    pack(4, 59, dict([(0, PLAYER)] + [(k, FRAMES) for k in (1, 2, 5, 8, 10, 15, 23, 24, 25, 26)] + [(58, level('4154.txt'))]))
    pack(5, 19, dict([(0, DOORS), (1, SET), (3, SET), (4, STRIKES)] + [(k, FRAMES) for k in (5, 6, 12, 13, 14, 15, 16, 17, 18)]))
    pack(7, 7, {0: EMPTY, 6: IMG})
    pack(10, 41, dict([(1, STRIKES), (18, FRAMES), (20, FRAMES)] + [(k, IMG) for k in range(37, 41)]))
    pack(11, 79, dict([(k, FRAMES) for k in (26, 32, 33, 35, 37)] + [(78, level('11342.txt'))]))
    pack(17, 6, dict([(0, SET), (1, sprite_set(boxes=MIRROR_BOXES)), (2, SET)] + [(k, FRAMES) for k in (3, 4, 5)]))

main()
