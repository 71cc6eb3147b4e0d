/*
 * Applies one in-place pass of bitwise AND, OR, XOR and complement steps to the fields of a zzca
 * object given at construction, with no return value and no other effect. Each statement reads
 * fields as they stand at that moment, so later statements see what earlier ones wrote. Many
 * fields are reused as scratch and hold different intermediates at different points. A handful of
 * fields act in turn as the pivot that most nearby steps are masked with: f, bT, bF, N, al, bC,
 * bi, bn, ad and D. The steps take no lock and read values left by earlier calls, so callers that
 * share one state object must order their calls themselves.
 */
package unnamed;

import com.google.android.gms.internal.zzca;

/**
 * Keeps only a reference to a zzca object and changes that object in place on each call, so two
 * instances built over the same object act on the same fields.
 */
public final class BlockTransform2 implements BlockTransform {

	/**
	 * Set by the constructor and not reassigned in this class; every read and write in process
	 * goes through it, so a null value only shows up as a NullPointerException on the first
	 * statement of process.
	 */
	private zzca state;
	
	private BlockTransform2(zzca state) {
		
		this.state = state;
	}

	/**
	 * Delegates to the private constructor with the given state, so the new transform works on
	 * that object for as long as it lives.
	 */
	public BlockTransform2(zzca state, AccessMarker marker) {

		this(state);
	}

	// Runs a fixed sequence of bitwise mixing steps over the shared state fields; the byte arrays are not read or written.
	@Override
	public final void process(final byte[] inputBlock, final byte[] outputBlock) {
		
		// b becomes ((A & ao) ^ bJ | Q) & ~bu over four statements; the last step clears every bit
		// that is set in bu, e.g. an intermediate of 0b1011 with bu 0b0110 leaves 0b1001.
		this.state.b = this.state.A & this.state.ao;
		this.state.b = this.state.bJ ^ this.state.b;
		this.state.b = this.state.b | this.state.Q;
		this.state.b = this.state.b & ~this.state.bu;
		// cv is built from A and e and mixed with Y, then XORed into bO, and bO into b. bO must
		// take in cv before b reads it, or b would pick up the entry value of bO instead.
		this.state.cv = this.state.A & ~this.state.e;
		this.state.cv = this.state.Y ^ this.state.cv;
		this.state.bO = this.state.cv ^ this.state.bO;
		this.state.b = this.state.bO ^ this.state.b;
		// cz is read here before it is overwritten, so the AND uses the value it held on entry; A
		// & ~cz keeps the bits of A that are clear in cz, e.g. A 0b1100 and cz 0b1010 give 0b0100.
		this.state.cz = this.state.A & ~this.state.cz;
		this.state.cz = this.state.cC ^ this.state.cz;
		this.state.bI = this.state.cz ^ this.state.bI;
		this.state.cs = this.state.bI ^ this.state.cs;
		// bI starts over from A & ~e; its previous value already went into cs, so overwriting it
		// drops nothing this block still needs. A & ~e was computed once before into cv, but cv
		// has since been changed, so the mask is rebuilt here. This write, fold, then reuse
		// pattern repeats throughout the method.
		this.state.bI = this.state.A & ~this.state.e;
		this.state.bI = this.state.ao ^ this.state.bI;
		this.state.aW = this.state.bI ^ this.state.aW;
		this.state.bS = this.state.aW ^ this.state.bS;
		// aW receives A & ~Y and is folded into S, then S into am, so am gains both the entry
		// value of S and this new term in one chain.
		this.state.aW = this.state.A & ~this.state.Y;
		this.state.S = this.state.aW ^ this.state.S;
		this.state.am = this.state.S ^ this.state.am;
		// bJ is read as A & bJ using its entry value, mixed with cy and folded into cm; only after
		// that is bJ narrowed by Q and mixed with at. cy and at are both overwritten further down,
		// so these reads must stay ahead of those writes.
		this.state.bJ = this.state.A & this.state.bJ;
		this.state.bJ = this.state.cy ^ this.state.bJ;
		this.state.cm = this.state.bJ ^ this.state.cm;
		this.state.bJ = this.state.Q & this.state.bJ;
		this.state.bJ = this.state.at ^ this.state.bJ;
		// cE takes in A, is masked by Q, mixed with bx, widened by bu and finally XORed with the
		// cm produced just above. bx is overwritten later in this pass, so it must be read here
		// first.
		this.state.cE = this.state.cE ^ this.state.A;
		this.state.cE = this.state.Q & ~this.state.cE;
		this.state.cE = this.state.bx ^ this.state.cE;
		this.state.cE = this.state.bu | this.state.cE;
		this.state.cE = this.state.cm ^ this.state.cE;
		// Four chained XORs carry bs through by, aX and aE into f, so f ends up XORed with the
		// entry values of bs, by, aX and aE combined. The new f then drives most of the steps
		// until it is updated again much later.
		this.state.by = this.state.bs ^ this.state.by;
		this.state.aX = this.state.by ^ this.state.aX;
		this.state.aE = this.state.aX ^ this.state.aE;
		this.state.f = this.state.aE ^ this.state.f;
		// aE, aX and by are rebuilt from the new f and v. (v | f) & ~v is just f & ~v: with v
		// 0b0011 and f 0b0101, v | f is 0b0111 and clearing v's bits leaves 0b0100, the same as f
		// & ~v. aE ends as f ^ ((v | f) & ~L).
		this.state.aE = this.state.v | this.state.f;
		this.state.aX = this.state.L | this.state.aE;
		this.state.by = this.state.aE & ~this.state.v;
		this.state.aE = this.state.aE & ~this.state.L;
		this.state.aE = this.state.f ^ this.state.aE;
		// bs is reused to hold f & v, and masks over L and D are derived from it. When by is
		// rebuilt as bs ^ (L | bs), that reduces to L & ~bs, because the XOR removes exactly the
		// bits that came from bs.
		this.state.bs = this.state.f & this.state.v;
		this.state.cm = this.state.L | this.state.bs;
		this.state.cm = this.state.by ^ this.state.cm;
		this.state.cj = this.state.cm ^ this.state.cj;
		this.state.by = this.state.L | this.state.bs;
		this.state.by = this.state.bs ^ this.state.by;
		this.state.bx = this.state.bs & ~this.state.L;
		this.state.at = this.state.L | this.state.bs;
		this.state.at = this.state.D & this.state.at;
		// cy goes through bs & ~L and then bs ^ that, which leaves bs & L: with bs 0b0110 and L
		// 0b0011, bs & ~L is 0b0100, and XOR with bs gives 0b0010. D & ~cy then keeps the bits of
		// D outside that overlap.
		this.state.cy = this.state.bs & ~this.state.L;
		this.state.cy = this.state.bs ^ this.state.cy;
		this.state.cy = this.state.D & ~this.state.cy;
		// bs is repurposed again as bY & ~f, the bits of bY that f lacks. Up to the computation of
		// bF, the steps mix bs, f, H, br and Z into X, S, aW, ao, C, cC, cv and cD, and several of
		// these are finished only after later terms are added.
		this.state.bs = this.state.bY & ~this.state.f;
		this.state.X = this.state.bs ^ this.state.X;
		this.state.X = this.state.br | this.state.X;
		this.state.S = this.state.H & ~this.state.bs;
		this.state.S = this.state.bs ^ this.state.S;
		this.state.S = this.state.S & ~this.state.br;
		// aW is written twice with H & ~bs. The first copy is combined with f and folded into X,
		// which changes aW, so the plain mask is written again for the aN-based step further on.
		this.state.aW = this.state.H & ~this.state.bs;
		this.state.aW = this.state.f ^ this.state.aW;
		this.state.X = this.state.aW ^ this.state.X;
		this.state.aW = this.state.H & ~this.state.bs;
		// bI = f | bs, and since bs shares no bits with f, this equals f | bY. It feeds ao, C and
		// cz before it is narrowed by H and mixed with bs.
		this.state.bI = this.state.f | this.state.bs;
		this.state.ao = this.state.bI & ~this.state.br;
		this.state.C = this.state.bI ^ this.state.C;
		this.state.cz = this.state.bI ^ this.state.H;
		this.state.bI = this.state.H & this.state.bI;
		this.state.bI = this.state.bs ^ this.state.bI;
		this.state.cC = this.state.bI & ~this.state.br;
		this.state.bO = this.state.H & ~this.state.f;
		this.state.cv = this.state.br | this.state.bO;
		this.state.cv = this.state.cz ^ this.state.cv;
		this.state.cv = this.state.Z | this.state.cv;
		// cz is rebuilt as f ^ v and gated by L and D into aa, ck, aX and aE. ck, aE, aa and by
		// are each masked by aG at some point, so aG decides which of those bits survive.
		this.state.cz = this.state.f ^ this.state.v;
		this.state.aa = this.state.cz & ~this.state.L;
		this.state.aa = this.state.f ^ this.state.aa;
		this.state.ck = this.state.D & ~this.state.cz;
		this.state.ck = this.state.aE ^ this.state.ck;
		this.state.ck = this.state.aG & ~this.state.ck;
		this.state.aX = this.state.cz ^ this.state.aX;
		this.state.aX = this.state.D & ~this.state.aX;
		this.state.aX = this.state.aa ^ this.state.aX;
		// aa is reassigned from cz & ~L after its previous value was already consumed into aX; the
		// new aa is then gated by D twice, once into aE and once into itself.
		this.state.aa = this.state.cz & ~this.state.L;
		this.state.aa = this.state.v ^ this.state.aa;
		this.state.aE = this.state.D & ~this.state.aa;
		this.state.aE = this.state.f ^ this.state.aE;
		this.state.aE = this.state.aG & this.state.aE;
		this.state.aE = this.state.cj ^ this.state.aE;
		this.state.aa = this.state.D & ~this.state.aa;
		this.state.aa = this.state.by ^ this.state.aa;
		this.state.aa = this.state.aG & ~this.state.aa;
		this.state.by = this.state.D & ~this.state.cz;
		this.state.by = this.state.cm ^ this.state.by;
		this.state.by = this.state.aG & this.state.by;
		this.state.by = this.state.aX ^ this.state.by;
		// aX takes br | by before by is reduced to by & br, so aX ends as the union and by as the
		// intersection of the same two values. Swapping the two statements would leave aX equal to
		// br alone.
		this.state.aX = this.state.br | this.state.by;
		this.state.by = this.state.by & this.state.br;
		// A chain carries bx, cy and ck through br into be, and ck into ci. be is updated by XOR,
		// so its entry value stays mixed into the result; cy is then set to aP ^ be and held for a
		// later step in the be and K block.
		this.state.bx = this.state.cz ^ this.state.bx;
		this.state.cy = this.state.bx ^ this.state.cy;
		this.state.ck = this.state.cy ^ this.state.ck;
		this.state.cy = this.state.br | this.state.ck;
		this.state.cy = this.state.aE ^ this.state.cy;
		this.state.be = this.state.cy ^ this.state.be;
		this.state.cy = this.state.aP ^ this.state.be;
		this.state.ck = this.state.br & this.state.ck;
		this.state.ck = this.state.aE ^ this.state.ck;
		this.state.ci = this.state.ck ^ this.state.ci;
		// ci now pairs with M and with entry values of bp, g, ag and aF to update P, aG, F and aF.
		// M & ~ci is written into both g and cr, and M & ci into both bB and ag.
		this.state.bp = this.state.ci & this.state.bp;
		this.state.bp = this.state.bB ^ this.state.bp;
		this.state.P = this.state.bp ^ this.state.P;
		this.state.bp = this.state.ci ^ this.state.M;
		this.state.bB = this.state.M & this.state.ci;
		this.state.g = this.state.ci & ~this.state.g;
		this.state.g = this.state.cr ^ this.state.g;
		this.state.aG = this.state.g ^ this.state.aG;
		this.state.g = this.state.M & ~this.state.ci;
		this.state.cr = this.state.M & ~this.state.ci;
		this.state.ag = this.state.ci & ~this.state.ag;
		this.state.ag = this.state.cq ^ this.state.ag;
		this.state.F = this.state.ag ^ this.state.F;
		this.state.ag = this.state.M & this.state.ci;
		// aF is read with its entry value, masked by ~ci and mixed with cq and then bY; cq and bY
		// are both overwritten further down, so these reads must happen here.
		this.state.aF = this.state.aF & ~this.state.ci;
		this.state.aF = this.state.cq ^ this.state.aF;
		this.state.aF = this.state.aF ^ this.state.bY;
		this.state.at = this.state.bx ^ this.state.at;
		this.state.aa = this.state.at ^ this.state.aa;
		this.state.aX = this.state.aa ^ this.state.aX;
		this.state.I = this.state.aX ^ this.state.I;
		this.state.bS = this.state.I & this.state.bS;
		this.state.bS = this.state.aq ^ this.state.bS;
		this.state.cf = this.state.bS ^ this.state.cf;
		this.state.cs = this.state.I & this.state.cs;
		this.state.cs = this.state.cE ^ this.state.cs;
		this.state.h = this.state.cs ^ this.state.h;
		this.state.am = this.state.I & ~this.state.am;
		this.state.am = this.state.aw ^ this.state.am;
		// V is updated, and V & F is then copied into am, aw, cs and cE. The four copies start
		// equal but each is later XORed with a different value, so they end up apart.
		this.state.V = this.state.am ^ this.state.V;
		this.state.am = this.state.V & this.state.F;
		this.state.aw = this.state.V & this.state.F;
		this.state.cs = this.state.V & this.state.F;
		this.state.cE = this.state.V & this.state.F;
		// bJ, last set from at and Q, is masked with ~I, mixed with b and folded into v; bJ then
		// becomes aG | v, using the v just updated.
		this.state.bJ = this.state.I & ~this.state.bJ;
		this.state.bJ = this.state.b ^ this.state.bJ;
		this.state.v = this.state.bJ ^ this.state.v;
		this.state.bJ = this.state.aG | this.state.v;
		// by gathers aa and is folded into bT, the pivot for the next run of steps. Most of these
		// AND bT with a field that still holds its entry value, and many results are then gated by
		// c through & ~c, | c or c &.
		this.state.by = this.state.aa ^ this.state.by;
		this.state.bT = this.state.by ^ this.state.bT;
		this.state.bk = this.state.bk & this.state.bT;
		this.state.bk = this.state.cp ^ this.state.bk;
		this.state.ai = this.state.ai & this.state.bT;
		this.state.ai = this.state.aT ^ this.state.ai;
		this.state.ai = this.state.ai & ~this.state.c;
		this.state.ai = this.state.bk ^ this.state.ai;
		this.state.bk = this.state.bT & ~this.state.aD;
		this.state.bk = this.state.ct ^ this.state.bk;
		this.state.bk = this.state.bk | this.state.c;
		this.state.ct = this.state.bT & ~this.state.bM;
		this.state.ct = this.state.t ^ this.state.ct;
		this.state.ct = this.state.ct | this.state.c;
		this.state.aQ = this.state.bT & ~this.state.aQ;
		this.state.aQ = this.state.bM ^ this.state.aQ;
		this.state.aQ = this.state.c & this.state.aQ;
		this.state.ae = this.state.ae & this.state.bT;
		this.state.ae = this.state.O ^ this.state.ae;
		// cp was already read as an operand above before this update; once rebuilt from bT | cp
		// and aD, it is XORed into both bk and aQ, which pulls the same term into two results.
		this.state.cp = this.state.bT | this.state.cp;
		this.state.cp = this.state.aD ^ this.state.cp;
		this.state.bk = this.state.cp ^ this.state.bk;
		this.state.aQ = this.state.cp ^ this.state.aQ;
		this.state.aY = this.state.aY ^ this.state.bT;
		this.state.ct = this.state.aY ^ this.state.ct;
		this.state.cl = this.state.bT & this.state.cl;
		this.state.cl = this.state.aT ^ this.state.cl;
		this.state.cl = this.state.cl | this.state.c;
		this.state.cl = this.state.ae ^ this.state.cl;
		// ae and aT each restart from a bT mask after their earlier values were used, ae in cl and
		// aT in ai and cl. t is XORed with bT here, and that new t is what aT then takes in.
		this.state.ae = this.state.t & ~this.state.bT;
		this.state.ae = this.state.c | this.state.ae;
		this.state.aT = this.state.bT & ~this.state.aT;
		this.state.aT = this.state.aR ^ this.state.aT;
		this.state.ae = this.state.aT ^ this.state.ae;
		this.state.aT = this.state.bT & ~this.state.y;
		this.state.aT = this.state.au ^ this.state.aT;
		this.state.aT = this.state.aT & ~this.state.c;
		this.state.t = this.state.t ^ this.state.bT;
		this.state.aT = this.state.t ^ this.state.aT;
		this.state.bG = this.state.bT & ~this.state.bG;
		this.state.bG = this.state.cc ^ this.state.bG;
		this.state.bG = this.state.c | this.state.bG;
		this.state.cB = this.state.bT & this.state.cB;
		this.state.cB = this.state.cD ^ this.state.cB;
		this.state.bG = this.state.cB ^ this.state.bG;
		// cB and cD both receive H & ~f. cD is at once mixed with bs and masked by br, while cB is
		// kept until much later, when it absorbs aN.
		this.state.cB = this.state.H & ~this.state.f;
		this.state.cD = this.state.H & ~this.state.f;
		this.state.cD = this.state.bs ^ this.state.cD;
		this.state.cD = this.state.cD & ~this.state.br;
		// cc = bY | f, and the three H & ~cc copies in t, au and bs give the bits of H outside
		// both. bs still holds bY & ~f at this point, so in au = bs ^ (H & ~cc) the two operands
		// share no bits and the XOR acts as an OR.
		this.state.cc = this.state.bY | this.state.f;
		this.state.t = this.state.H & ~this.state.cc;
		this.state.au = this.state.H & ~this.state.cc;
		this.state.au = this.state.bs ^ this.state.au;
		this.state.bs = this.state.H & ~this.state.cc;
		this.state.bs = this.state.cc ^ this.state.bs;
		// cc and aR split bY and f into shared bits (bY & f) and bits only in f (f & ~bY); aR then
		// seeds cD, X, aN and bO. Both cD and X are widened by Z before they are mixed further.
		this.state.cc = this.state.bY & this.state.f;
		this.state.aR = this.state.f & ~this.state.bY;
		this.state.cD = this.state.aR ^ this.state.cD;
		this.state.cD = this.state.Z | this.state.cD;
		this.state.cD = this.state.X ^ this.state.cD;
		this.state.X = this.state.H & ~this.state.aR;
		this.state.X = this.state.aR ^ this.state.X;
		this.state.X = this.state.br & ~this.state.X;
		this.state.X = this.state.bO ^ this.state.X;
		this.state.X = this.state.Z | this.state.X;
		// bO = f & ~aR; because aR is f & ~bY, this equals f & bY. With f 0b1100 and bY 0b1010, aR
		// is 0b0100 and bO is 0b1000.
		this.state.bO = this.state.f & ~this.state.aR;
		this.state.aY = this.state.br | this.state.bO;
		this.state.aN = this.state.bO ^ this.state.aN;
		this.state.cv = this.state.aN ^ this.state.cv;
		// aN = (H & aR) ^ aR, which leaves aR & ~H. It feeds cp, ao, bO and aY, and is itself
		// reset to bY ^ f before it is used for aW.
		this.state.aN = this.state.H & this.state.aR;
		this.state.aN = this.state.aR ^ this.state.aN;
		this.state.cp = this.state.aN & this.state.br;
		this.state.cp = this.state.bO ^ this.state.cp;
		this.state.cp = this.state.Z | this.state.cp;
		this.state.ao = this.state.aN ^ this.state.ao;
		this.state.ao = this.state.Z | this.state.ao;
		this.state.bO = this.state.br | this.state.aN;
		this.state.bO = this.state.bI ^ this.state.bO;
		this.state.cp = this.state.bO ^ this.state.cp;
		this.state.aY = this.state.aN ^ this.state.aY;
		this.state.aY = this.state.aY & ~this.state.Z;
		this.state.aN = this.state.bY ^ this.state.f;
		this.state.aW = this.state.aN ^ this.state.aW;
		this.state.aW = this.state.aW & ~this.state.br;
		this.state.aW = this.state.bs ^ this.state.aW;
		this.state.aY = this.state.aW ^ this.state.aY;
		this.state.aY = this.state.bt & ~this.state.aY;
		this.state.aY = this.state.cp ^ this.state.aY;
		this.state.bF = this.state.aY ^ this.state.bF;
		this.state.aY = this.state.A & this.state.bF;
		this.state.aY = this.state.aY & ~this.state.I;
		this.state.aY = this.state.bb | this.state.aY;
		this.state.cp = this.state.k ^ this.state.bF;
		this.state.aW = this.state.A & this.state.cp;
		this.state.bs = this.state.cp ^ this.state.A;
		this.state.bO = this.state.k & ~this.state.bF;
		this.state.bI = this.state.A & this.state.bO;
		this.state.bI = this.state.k ^ this.state.bI;
		this.state.aD = this.state.bI | this.state.I;
		this.state.aD = this.state.k ^ this.state.aD;
		this.state.aD = this.state.bb | this.state.aD;
		this.state.bM = this.state.A & this.state.bO;
		this.state.by = this.state.I & ~this.state.bM;
		this.state.by = this.state.k ^ this.state.by;
		this.state.aa = this.state.I & ~this.state.bM;
		this.state.aa = this.state.cp ^ this.state.aa;
		this.state.bM = this.state.I & this.state.bM;
		this.state.bM = this.state.A ^ this.state.bM;
		this.state.bM = this.state.bM & ~this.state.bb;
		this.state.bM = this.state.aa ^ this.state.bM;
		this.state.aa = this.state.A & ~this.state.bO;
		this.state.aa = this.state.bF ^ this.state.aa;
		// b is rebuilt as bF ^ (A & ~bF), which equals A | bF: with A 0b0101 and bF 0b0011, A &
		// ~bF is 0b0100, and XOR with bF gives 0b0111.
		this.state.b = this.state.A & ~this.state.bF;
		this.state.b = this.state.bF ^ this.state.b;
		this.state.bS = this.state.b & ~this.state.I;
		this.state.bS = this.state.A ^ this.state.bS;
		this.state.bS = this.state.bb | this.state.bS;
		this.state.b = this.state.b & ~this.state.I;
		// L takes in ct by XOR, and the new L is paired with h to form ct, aQ, aq, aX, at, bx and
		// cq. L & ~(h & L) is L & ~h and (h | L) & ~L is h & ~L, so aq equals aX and bx equals cq
		// here; with h 0b1100 and L 0b1010, aq and aX are 0b0010, and bx and cq are 0b0100.
		this.state.ct = this.state.bF & ~this.state.ct;
		this.state.ct = this.state.aQ ^ this.state.ct;
		this.state.L = this.state.ct ^ this.state.L;
		this.state.ct = this.state.h ^ this.state.L;
		this.state.aQ = this.state.h & this.state.L;
		this.state.aq = this.state.L & ~this.state.aQ;
		this.state.aX = this.state.L & ~this.state.h;
		this.state.at = this.state.h | this.state.L;
		this.state.bx = this.state.at & ~this.state.L;
		this.state.cq = this.state.h & ~this.state.L;
		// aL, ap, bE and p each take in a term built from bF and c-gated values by XOR here, and
		// many later steps read them.
		this.state.cl = this.state.bF & ~this.state.cl;
		this.state.cl = this.state.bk ^ this.state.cl;
		this.state.aL = this.state.cl ^ this.state.aL;
		// cl is rebuilt from bF & k narrowed by A and then by I, and bk becomes k | bF. The
		// earlier values of both were already consumed on the way into aL, so overwriting them
		// drops nothing still needed.
		this.state.cl = this.state.bF & this.state.k;
		this.state.cl = this.state.A & this.state.cl;
		this.state.cl = this.state.bO ^ this.state.cl;
		this.state.cl = this.state.I & this.state.cl;
		this.state.bk = this.state.k | this.state.bF;
		this.state.ck = this.state.A & ~this.state.bk;
		this.state.ck = this.state.bO ^ this.state.ck;
		this.state.ck = this.state.ck & ~this.state.I;
		this.state.bO = this.state.bk ^ this.state.A;
		this.state.cl = this.state.bO ^ this.state.cl;
		this.state.aD = this.state.cl ^ this.state.aD;
		this.state.aW = this.state.bk ^ this.state.aW;
		this.state.aW = this.state.aW | this.state.I;
		this.state.aW = this.state.bI ^ this.state.aW;
		this.state.ai = this.state.bF & ~this.state.ai;
		this.state.ai = this.state.bG ^ this.state.ai;
		this.state.ap = this.state.ai ^ this.state.ap;
		this.state.ai = this.state.A & ~this.state.bF;
		this.state.ai = this.state.I & ~this.state.ai;
		this.state.bG = this.state.A & this.state.bF;
		this.state.bG = this.state.cp ^ this.state.bG;
		this.state.bG = this.state.bG | this.state.I;
		this.state.bG = this.state.k ^ this.state.bG;
		this.state.bG = this.state.bG & ~this.state.bb;
		this.state.bG = this.state.aW ^ this.state.bG;
		this.state.bG = this.state.c & ~this.state.bG;
		this.state.bG = this.state.aD ^ this.state.bG;
		this.state.bE = this.state.bG ^ this.state.bE;
		this.state.aT = this.state.bF & ~this.state.aT;
		this.state.aT = this.state.ae ^ this.state.aT;
		this.state.p = this.state.aT ^ this.state.p;
		// aT = bF & ~k, and ae = bF & ~aT then reduces to bF & k. ae is masked by ~I, widened by
		// bb, mixed with by and gated by c, and is completed only after the ai chain further down.
		this.state.aT = this.state.bF & ~this.state.k;
		this.state.ae = this.state.bF & ~this.state.aT;
		this.state.ae = this.state.I & ~this.state.ae;
		this.state.ae = this.state.bb | this.state.ae;
		this.state.ae = this.state.by ^ this.state.ae;
		this.state.ae = this.state.c & ~this.state.ae;
		this.state.b = this.state.aT ^ this.state.b;
		this.state.b = this.state.bb | this.state.b;
		this.state.b = this.state.ck ^ this.state.b;
		this.state.b = this.state.c & this.state.b;
		this.state.b = this.state.bM ^ this.state.b;
		// N takes in b and becomes the pivot for the next block, paired with F, V, aL, h and p. A
		// common shape here is a mask of V against N or F, XORed with another mask and then ANDed
		// with aL or ~aL; these feed the values that al gates later.
		this.state.N = this.state.b ^ this.state.N;
		this.state.b = this.state.N & this.state.F;
		this.state.bM = this.state.V & this.state.b;
		this.state.bM = this.state.N ^ this.state.bM;
		this.state.bM = this.state.aL & ~this.state.bM;
		this.state.ck = this.state.V & this.state.b;
		this.state.by = this.state.V & ~this.state.N;
		this.state.by = this.state.F ^ this.state.by;
		this.state.by = this.state.by | this.state.aL;
		// bG = N & h, so aD = h & ~bG reduces to h & ~N; b takes that same value a few steps
		// later, directly from h & ~N.
		this.state.bG = this.state.N & this.state.h;
		this.state.aD = this.state.h & ~this.state.bG;
		this.state.cE = this.state.N ^ this.state.cE;
		this.state.aW = this.state.V & ~this.state.N;
		this.state.cp = this.state.N & ~this.state.h;
		// cl = F ^ N, so V & cl and V & ~cl split V by whether F and N differ. cz and cm both
		// start as V & cl, and bO, aE and cj as V & ~cl, before each goes its own way.
		this.state.cl = this.state.F ^ this.state.N;
		this.state.bO = this.state.V & ~this.state.cl;
		this.state.bO = this.state.F ^ this.state.bO;
		this.state.bO = this.state.aL & this.state.bO;
		this.state.bO = this.state.N ^ this.state.bO;
		this.state.aE = this.state.V & ~this.state.cl;
		this.state.aE = this.state.b ^ this.state.aE;
		this.state.aE = this.state.aE & ~this.state.aL;
		this.state.cz = this.state.V & this.state.cl;
		this.state.cm = this.state.V & this.state.cl;
		this.state.aw = this.state.cl ^ this.state.aw;
		this.state.aw = this.state.aw & ~this.state.aL;
		this.state.cj = this.state.V & ~this.state.cl;
		// cA = F | N builds aW, and then V & ~cA mixed with b becomes the new cA, which feeds aw
		// and is masked by aL.
		this.state.cu = this.state.N & this.state.p;
		this.state.cA = this.state.F | this.state.N;
		this.state.aW = this.state.cA ^ this.state.aW;
		this.state.bh = this.state.aW | this.state.aL;
		this.state.bh = this.state.cm ^ this.state.bh;
		this.state.bM = this.state.aW ^ this.state.bM;
		this.state.cA = this.state.V & ~this.state.cA;
		this.state.cA = this.state.b ^ this.state.cA;
		this.state.aw = this.state.cA ^ this.state.aw;
		this.state.cA = this.state.aL & this.state.cA;
		this.state.b = this.state.h & ~this.state.N;
		// aW is reset to F & ~N and feeds cz, cw and cs; aW | N then gives F | N, and V & aW and
		// its masks build ch, cj and cm.
		this.state.aW = this.state.F & ~this.state.N;
		this.state.cz = this.state.aW ^ this.state.cz;
		this.state.by = this.state.cz ^ this.state.by;
		this.state.cz = this.state.aW | this.state.aL;
		this.state.cw = this.state.V & ~this.state.aW;
		this.state.cs = this.state.aW ^ this.state.cs;
		this.state.aV = this.state.cs & ~this.state.aL;
		this.state.aV = this.state.cE ^ this.state.aV;
		this.state.cs = this.state.cs & ~this.state.aL;
		this.state.cs = this.state.F ^ this.state.cs;
		this.state.aW = this.state.aW | this.state.N;
		this.state.ch = this.state.V & this.state.aW;
		this.state.ch = this.state.ch & ~this.state.aL;
		this.state.cj = this.state.aW ^ this.state.cj;
		this.state.cj = this.state.aL & this.state.cj;
		this.state.cj = this.state.cm ^ this.state.cj;
		this.state.cm = this.state.V & this.state.aW;
		this.state.cm = this.state.aW ^ this.state.cm;
		this.state.cm = this.state.cm & ~this.state.aL;
		this.state.cm = this.state.cE ^ this.state.cm;
		// cE = N | h, and cE & ~h leaves N & ~h in aW; bj takes p | that. bZ = N & ~F then seeds
		// ck, cA, cw, ch and am before bZ itself is reset to N ^ h.
		this.state.cE = this.state.N | this.state.h;
		this.state.aW = this.state.cE & ~this.state.h;
		this.state.bj = this.state.p | this.state.aW;
		this.state.bZ = this.state.N & ~this.state.F;
		this.state.ck = this.state.bZ ^ this.state.ck;
		this.state.cA = this.state.ck ^ this.state.cA;
		this.state.ck = this.state.ck & ~this.state.aL;
		this.state.ck = this.state.N ^ this.state.ck;
		this.state.cw = this.state.bZ ^ this.state.cw;
		this.state.cz = this.state.cw ^ this.state.cz;
		this.state.cw = this.state.V & this.state.bZ;
		this.state.cw = this.state.cl ^ this.state.cw;
		this.state.ch = this.state.cw ^ this.state.ch;
		this.state.am = this.state.bZ ^ this.state.am;
		this.state.cw = this.state.am & ~this.state.aL;
		this.state.cw = this.state.bZ ^ this.state.cw;
		this.state.am = this.state.am & ~this.state.aL;
		this.state.am = this.state.V ^ this.state.am;
		this.state.bZ = this.state.N ^ this.state.h;
		// ai is rebuilt from A & aT, where aT still holds bF & ~k, then masked by ~bb and mixed
		// with cl; ae takes in ai and then H, which completes ae for the Z-based steps later on.
		this.state.cl = this.state.A & this.state.aT;
		this.state.ai = this.state.cl ^ this.state.ai;
		this.state.ai = this.state.ai & ~this.state.bb;
		this.state.cl = this.state.I & ~this.state.aT;
		this.state.cl = this.state.bs ^ this.state.cl;
		this.state.ai = this.state.cl ^ this.state.ai;
		this.state.ae = this.state.ai ^ this.state.ae;
		this.state.ae = this.state.ae ^ this.state.H;
		// aT is narrowed by A and mixed with bk, and bk becomes aa ^ (I & ~aT). The chain through
		// bS and aY ends in an XOR into T, which the next steps pair with h.
		this.state.aT = this.state.A & ~this.state.aT;
		this.state.aT = this.state.bk ^ this.state.aT;
		this.state.bk = this.state.I & ~this.state.aT;
		this.state.bk = this.state.aa ^ this.state.bk;
		this.state.bS = this.state.bk ^ this.state.bS;
		this.state.bS = this.state.c & ~this.state.bS;
		this.state.aT = this.state.I & this.state.aT;
		this.state.aT = this.state.bI ^ this.state.aT;
		this.state.aY = this.state.aT ^ this.state.aY;
		this.state.bS = this.state.aY ^ this.state.bS;
		this.state.T = this.state.bS ^ this.state.T;
		// bS and aY both receive h & T, and bx becomes T & ~bx, where bx still holds h & ~L.
		this.state.bS = this.state.h & this.state.T;
		this.state.aY = this.state.h & this.state.T;
		this.state.bx = this.state.T & ~this.state.bx;
		// t, cC, cB, S and X combine aN with earlier results; the outcome is masked by bt and
		// folded into u, the pivot for the e, K and bK block that follows.
		this.state.t = this.state.aN ^ this.state.t;
		this.state.cC = this.state.t ^ this.state.cC;
		this.state.cB = this.state.aN ^ this.state.cB;
		this.state.S = this.state.cB ^ this.state.S;
		this.state.X = this.state.S ^ this.state.X;
		this.state.S = this.state.H & ~this.state.aN;
		this.state.S = this.state.bY ^ this.state.S;
		this.state.S = this.state.S & ~this.state.Z;
		this.state.S = this.state.au ^ this.state.S;
		this.state.S = this.state.bt & ~this.state.S;
		this.state.S = this.state.X ^ this.state.S;
		this.state.u = this.state.S ^ this.state.u;
		// S = (e | u) & ~e leaves u & ~e. X, au, bY and cB all then receive K | S, and each copy
		// is later XORed with a different term.
		this.state.S = this.state.e | this.state.u;
		this.state.S = this.state.S & ~this.state.e;
		this.state.X = this.state.K | this.state.S;
		this.state.X = this.state.e ^ this.state.X;
		this.state.au = this.state.K | this.state.S;
		this.state.bY = this.state.K | this.state.S;
		this.state.cB = this.state.K | this.state.S;
		// t is built from e & ~u & ~K, XORed with S and masked by bK, and S is then replaced by u
		// & e. aT = e & ~(u & e) is e & ~u, so bI = S ^ (K | aT) mixes the two parts of e.
		this.state.t = this.state.e & ~this.state.u;
		this.state.t = this.state.t & ~this.state.K;
		this.state.t = this.state.S ^ this.state.t;
		this.state.t = this.state.bK & ~this.state.t;
		this.state.S = this.state.u & this.state.e;
		this.state.aT = this.state.e & ~this.state.S;
		this.state.bI = this.state.K | this.state.aT;
		this.state.bI = this.state.S ^ this.state.bI;
		// S becomes u & ~e again, the value it held before the previous reassignment. au and bk
		// are derived from it and both are completed by XOR with aT ^ (S & ~K).
		this.state.S = this.state.u & ~this.state.e;
		this.state.au = this.state.S ^ this.state.au;
		this.state.au = this.state.bK & ~this.state.au;
		this.state.bk = this.state.S & ~this.state.K;
		this.state.bk = this.state.bK & ~this.state.bk;
		this.state.S = this.state.S & ~this.state.K;
		this.state.S = this.state.aT ^ this.state.S;
		this.state.au = this.state.S ^ this.state.au;
		this.state.bk = this.state.S ^ this.state.bk;
		this.state.S = this.state.bK & this.state.u;
		// aT = u ^ e; bY, S, X and aa are built from it with bK, K and m. t = bu & ~bY must be
		// taken before bY is reduced to bY & ~bu: with bY 0b1100 and bu 0b1010, t is 0b0010 and bY
		// becomes 0b0100.
		this.state.aT = this.state.u ^ this.state.e;
		this.state.bY = this.state.aT ^ this.state.bY;
		this.state.S = this.state.bY ^ this.state.S;
		this.state.bY = this.state.bK & this.state.aT;
		this.state.bY = this.state.X ^ this.state.bY;
		this.state.bY = this.state.bY & this.state.m;
		this.state.X = this.state.K | this.state.aT;
		this.state.X = this.state.u ^ this.state.X;
		this.state.t = this.state.X ^ this.state.t;
		this.state.bY = this.state.t ^ this.state.bY;
		this.state.t = this.state.bu & ~this.state.bY;
		this.state.bY = this.state.bY & ~this.state.bu;
		// X is set to e ^ (K | aT) here, where the previous X was u ^ (K | aT); aa uses this X,
		// and X is rebuilt once more from bK & ~X further down.
		this.state.X = this.state.K | this.state.aT;
		this.state.X = this.state.e ^ this.state.X;
		this.state.aa = this.state.bK & ~this.state.X;
		this.state.aa = this.state.cB ^ this.state.aa;
		this.state.aa = this.state.m & this.state.aa;
		this.state.aa = this.state.au ^ this.state.aa;
		this.state.t = this.state.aa ^ this.state.t;
		// al takes in t and then gates eight prepared pairs: in each, al & x or al & ~x is XORed
		// with a partner, e.g. cw = ck ^ (al & cw). The pairs update cw, bM, aV, cs, aE, bh, cA
		// and am.
		this.state.al = this.state.t ^ this.state.al;
		this.state.cw = this.state.al & this.state.cw;
		this.state.cw = this.state.ck ^ this.state.cw;
		this.state.bM = this.state.al & this.state.bM;
		this.state.bM = this.state.cz ^ this.state.bM;
		this.state.aV = this.state.al & ~this.state.aV;
		this.state.aV = this.state.cm ^ this.state.aV;
		this.state.cs = this.state.al & ~this.state.cs;
		this.state.cs = this.state.ch ^ this.state.cs;
		this.state.aE = this.state.al & ~this.state.aE;
		this.state.aE = this.state.aw ^ this.state.aE;
		this.state.bh = this.state.al & this.state.bh;
		this.state.bh = this.state.cj ^ this.state.bh;
		this.state.cA = this.state.al & ~this.state.cA;
		this.state.cA = this.state.by ^ this.state.cA;
		this.state.am = this.state.al & this.state.am;
		this.state.am = this.state.bO ^ this.state.am;
		// bY, now bY & ~bu, is mixed with aa and folded into ab, which later masks many terms in
		// the D block.
		this.state.bY = this.state.aa ^ this.state.bY;
		this.state.ab = this.state.bY ^ this.state.ab;
		// X is rebuilt from bK, e and m and mixed with S; aT is rebuilt the same way with bI and
		// bk. bk = X ^ (bu & ~aT) is folded into l, while aT & ~bu mixed with X and bt becomes the
		// aT that is paired with aF.
		this.state.X = this.state.bK & ~this.state.X;
		this.state.X = this.state.e ^ this.state.X;
		this.state.X = this.state.m & ~this.state.X;
		this.state.X = this.state.S ^ this.state.X;
		this.state.aT = this.state.bK & this.state.aT;
		this.state.aT = this.state.bI ^ this.state.aT;
		this.state.aT = this.state.m & this.state.aT;
		this.state.aT = this.state.bk ^ this.state.aT;
		this.state.bk = this.state.bu & ~this.state.aT;
		this.state.bk = this.state.X ^ this.state.bk;
		this.state.l = this.state.bk ^ this.state.l;
		// l and P form bk, bI and S: (l & ~P) ^ P equals l | P, and (l & P) ^ P equals P & ~l. S
		// and bY are then masked by ~bE.
		this.state.bk = this.state.l & ~this.state.P;
		this.state.bk = this.state.P ^ this.state.bk;
		this.state.bI = this.state.l & this.state.P;
		this.state.S = this.state.l & this.state.P;
		this.state.S = this.state.P ^ this.state.S;
		this.state.bY = this.state.S & ~this.state.bE;
		this.state.bY = this.state.bI ^ this.state.bY;
		this.state.S = this.state.S & ~this.state.bE;
		this.state.bI = this.state.l & ~this.state.P;
		this.state.aT = this.state.aT & ~this.state.bu;
		this.state.aT = this.state.X ^ this.state.aT;
		this.state.aT = this.state.aT ^ this.state.bt;
		// aT and aF give X = aT & ~aF and aa = X | aF, which is aT | aF, the same as bO. cz = aF &
		// ~cm works out to aF & aT, and by and cj both start as ap | bO.
		this.state.X = this.state.aT & ~this.state.aF;
		this.state.aa = this.state.X | this.state.aF;
		this.state.bO = this.state.aT | this.state.aF;
		this.state.by = this.state.ap | this.state.bO;
		this.state.cj = this.state.ap | this.state.bO;
		this.state.aw = this.state.aT ^ this.state.aF;
		this.state.ch = this.state.aF & this.state.aT;
		this.state.cm = this.state.aF & ~this.state.aT;
		this.state.cj = this.state.cm ^ this.state.cj;
		this.state.cz = this.state.aF & ~this.state.cm;
		// ck is built from H, aN and cc and carried through Z, cC, bt and cD into bv and then bC,
		// the pivot for the next block, which mostly combines it with E, M, K, be, aP and cF.
		this.state.ck = this.state.H & this.state.aN;
		this.state.ck = this.state.cc ^ this.state.ck;
		this.state.bv = this.state.ck ^ this.state.bv;
		this.state.bv = this.state.bv & ~this.state.Z;
		this.state.bv = this.state.cC ^ this.state.bv;
		this.state.bv = this.state.bt & this.state.bv;
		this.state.bv = this.state.cD ^ this.state.bv;
		this.state.bC = this.state.bv ^ this.state.bC;
		// bv = a ^ bC is held while bC gates W, ba, ca, o, s and bL, most of them as Y ^ (bC op Z)
		// and then widened by E; ca finally takes in that bv.
		this.state.bv = this.state.a ^ this.state.bC;
		this.state.cD = this.state.K | this.state.bC;
		this.state.cC = this.state.bC & ~this.state.W;
		this.state.cC = this.state.bL ^ this.state.cC;
		this.state.cC = this.state.E | this.state.cC;
		this.state.ck = this.state.ba & ~this.state.bC;
		this.state.ck = this.state.cF ^ this.state.ck;
		this.state.ck = this.state.E | this.state.ck;
		this.state.ca = this.state.bC & ~this.state.ca;
		this.state.ca = this.state.d ^ this.state.ca;
		this.state.cC = this.state.ca ^ this.state.cC;
		this.state.ca = this.state.bC & this.state.o;
		this.state.ca = this.state.s ^ this.state.ca;
		this.state.ca = this.state.E | this.state.ca;
		this.state.ca = this.state.bv ^ this.state.ca;
		this.state.bL = this.state.bC & ~this.state.bL;
		this.state.bL = this.state.W ^ this.state.bL;
		this.state.bL = this.state.E | this.state.bL;
		this.state.W = this.state.bC & this.state.ba;
		this.state.W = this.state.ba ^ this.state.W;
		this.state.bv = this.state.W & ~this.state.E;
		this.state.bv = this.state.W ^ this.state.bv;
		this.state.bv = this.state.bv | this.state.M;
		// W = bC & ~aP is the base for s, d and cc; d is narrowed twice, by K and by ~cF, so only
		// bits set in K and clear in cF remain.
		this.state.W = this.state.bC & ~this.state.aP;
		this.state.s = this.state.be & this.state.W;
		this.state.d = this.state.W ^ this.state.be;
		this.state.d = this.state.d & this.state.K;
		this.state.d = this.state.d & ~this.state.cF;
		this.state.cc = this.state.W & this.state.K;
		// cg, r and bv fold into bi. P, bi, l and bE then build r, cg, bH, au, cB, ai, cl, bs, bk,
		// bv and others, and many of these are read again in the bn block, so they must be
		// complete before bn is computed.
		this.state.cg = this.state.bC & ~this.state.cg;
		this.state.cg = this.state.bH ^ this.state.cg;
		this.state.r = this.state.cg ^ this.state.r;
		this.state.bv = this.state.r ^ this.state.bv;
		this.state.bi = this.state.bv ^ this.state.bi;
		this.state.bv = this.state.P ^ this.state.bi;
		this.state.r = this.state.bv ^ this.state.l;
		this.state.r = this.state.r | this.state.bE;
		this.state.cg = this.state.l & ~this.state.bv;
		this.state.bH = this.state.l & ~this.state.bv;
		this.state.bH = this.state.bv ^ this.state.bH;
		this.state.bH = this.state.bH | this.state.bE;
		// t = bi & ~P; bI, au, cB, ai and bs test l against t and are pushed through bE with | bE
		// or & ~bE, which sets or clears bE's bits in each result.
		this.state.t = this.state.bi & ~this.state.P;
		this.state.bI = this.state.t ^ this.state.bI;
		this.state.bI = this.state.bE & this.state.bI;
		this.state.bI = this.state.bk ^ this.state.bI;
		this.state.au = this.state.bi & ~this.state.t;
		this.state.au = this.state.l & ~this.state.au;
		this.state.au = this.state.t ^ this.state.au;
		this.state.au = this.state.au | this.state.bE;
		this.state.cB = this.state.l & this.state.t;
		this.state.cB = this.state.cB & ~this.state.bE;
		this.state.ai = this.state.t & ~this.state.bE;
		this.state.ai = this.state.l ^ this.state.ai;
		this.state.cl = this.state.t ^ this.state.l;
		this.state.bs = this.state.cl | this.state.bE;
		this.state.bs = this.state.bk ^ this.state.bs;
		this.state.bk = this.state.l & ~this.state.t;
		this.state.bk = this.state.bv ^ this.state.bk;
		this.state.bv = this.state.bk | this.state.bE;
		this.state.bk = this.state.bk ^ this.state.bE;
		// i = P & ~bi, so cg = bi | i equals bi | P. aH, cx, cl and ce each take l & cg or bE & cg
		// and mix it with i, t or bi, and cl is finally XORed with bE itself.
		this.state.i = this.state.P & ~this.state.bi;
		this.state.cg = this.state.i ^ this.state.cg;
		this.state.S = this.state.cg ^ this.state.S;
		this.state.cg = this.state.bi | this.state.i;
		this.state.aH = this.state.l & this.state.cg;
		this.state.aH = this.state.i ^ this.state.aH;
		this.state.cx = this.state.bE & this.state.cg;
		this.state.cx = this.state.cl ^ this.state.cx;
		this.state.cl = this.state.l & this.state.cg;
		this.state.cl = this.state.t ^ this.state.cl;
		this.state.cl = this.state.cl ^ this.state.bE;
		this.state.ce = this.state.l & this.state.cg;
		this.state.ce = this.state.bi ^ this.state.ce;
		this.state.ce = this.state.ce | this.state.bE;
		this.state.i = this.state.l & this.state.i;
		this.state.i = this.state.t ^ this.state.i;
		this.state.ce = this.state.i ^ this.state.ce;
		// i takes l & bi for au, and again for bH, where P & bi is XORed in first.
		this.state.i = this.state.l & this.state.bi;
		this.state.au = this.state.i ^ this.state.au;
		this.state.i = this.state.l & this.state.bi;
		this.state.t = this.state.P & this.state.bi;
		this.state.i = this.state.t ^ this.state.i;
		this.state.bH = this.state.i ^ this.state.bH;
		this.state.t = this.state.t ^ this.state.l;
		this.state.bv = this.state.t ^ this.state.bv;
		// t ends as aH ^ ((cg ^ (l & ~(bi | P))) & ~bE), the value that ce and cl use in the bn
		// block.
		this.state.t = this.state.bi | this.state.P;
		this.state.t = this.state.l & ~this.state.t;
		this.state.t = this.state.cg ^ this.state.t;
		this.state.t = this.state.t & ~this.state.bE;
		this.state.t = this.state.aH ^ this.state.t;
		// aS, aU, cc, aH, i, bX, bD and bU all come from bC, be, aP, K and cF, with cg reused as
		// aP & bC; they fold through d into bn, the next pivot.
		this.state.aS = this.state.bC & ~this.state.aS;
		this.state.aS = this.state.aU ^ this.state.aS;
		this.state.aS = this.state.aS & ~this.state.E;
		this.state.aU = this.state.aP ^ this.state.bC;
		this.state.cc = this.state.aU ^ this.state.cc;
		this.state.cc = this.state.cF | this.state.cc;
		this.state.aH = this.state.be & this.state.bC;
		this.state.cg = this.state.aP & this.state.bC;
		this.state.aH = this.state.cg ^ this.state.aH;
		this.state.aH = this.state.K | this.state.aH;
		this.state.i = this.state.be & ~this.state.cg;
		this.state.i = this.state.cg ^ this.state.i;
		this.state.i = this.state.i & ~this.state.cF;
		this.state.bX = this.state.be & ~this.state.cg;
		this.state.bX = this.state.W ^ this.state.bX;
		this.state.bX = this.state.bX & ~this.state.K;
		this.state.bD = this.state.be & ~this.state.cg;
		this.state.bD = this.state.bC ^ this.state.bD;
		this.state.bX = this.state.bD ^ this.state.bX;
		this.state.d = this.state.bX ^ this.state.d;
		this.state.d = this.state.bK | this.state.d;
		this.state.bX = this.state.be & this.state.cg;
		this.state.bX = this.state.W ^ this.state.bX;
		this.state.bX = this.state.bX & ~this.state.K;
		this.state.bD = this.state.bC & ~this.state.cg;
		this.state.bD = this.state.be & ~this.state.bD;
		this.state.bU = this.state.be & this.state.cg;
		this.state.bU = this.state.K | this.state.bU;
		this.state.bU = this.state.aU ^ this.state.bU;
		this.state.i = this.state.bU ^ this.state.i;
		this.state.d = this.state.i ^ this.state.d;
		this.state.bn = this.state.d ^ this.state.bn;
		// bn gates the aT and aF masks prepared above: aa, d, bU, aU, au, bv, an, bN, r, X, ch,
		// cm, ce, cB, cl, bH, S and bs each take bn & x or bn & ~x, often widened by ap or masked
		// by cf.
		this.state.aa = this.state.bn & this.state.aa;
		this.state.aa = this.state.cm ^ this.state.aa;
		this.state.aa = this.state.ap | this.state.aa;
		this.state.d = this.state.bn & ~this.state.cm;
		this.state.d = this.state.cm ^ this.state.d;
		this.state.i = this.state.ap | this.state.d;
		this.state.bU = this.state.bn & ~this.state.cm;
		this.state.aU = this.state.bn & this.state.cm;
		this.state.aU = this.state.aF ^ this.state.aU;
		this.state.au = this.state.bn & this.state.au;
		this.state.au = this.state.bv ^ this.state.au;
		this.state.bv = this.state.bn & this.state.aT;
		this.state.bv = this.state.aw ^ this.state.bv;
		this.state.bQ = this.state.ap | this.state.bv;
		this.state.bw = this.state.ap | this.state.bv;
		this.state.an = this.state.bn & this.state.aw;
		this.state.by = this.state.an ^ this.state.by;
		this.state.an = this.state.bn & this.state.X;
		this.state.bN = this.state.bn & this.state.aT;
		this.state.bN = this.state.bN & ~this.state.ap;
		this.state.bN = this.state.aU ^ this.state.bN;
		this.state.r = this.state.bn & ~this.state.r;
		this.state.r = this.state.ai ^ this.state.r;
		this.state.r = this.state.cf & this.state.r;
		this.state.X = this.state.X ^ this.state.bn;
		this.state.X = this.state.ap | this.state.X;
		this.state.X = this.state.d ^ this.state.X;
		this.state.d = this.state.bn & this.state.cm;
		this.state.d = this.state.cm ^ this.state.d;
		this.state.d = this.state.d & ~this.state.ap;
		this.state.ai = this.state.ap & ~this.state.bn;
		this.state.cm = this.state.bn & this.state.cm;
		this.state.cm = this.state.aT ^ this.state.cm;
		this.state.cm = this.state.ap | this.state.cm;
		this.state.aU = this.state.bn & ~this.state.aT;
		this.state.aU = this.state.aF ^ this.state.aU;
		this.state.aM = this.state.aU & this.state.ap;
		this.state.aM = this.state.bv ^ this.state.aM;
		this.state.bw = this.state.aU ^ this.state.bw;
		this.state.ch = this.state.bn & this.state.ch;
		this.state.ch = this.state.bO ^ this.state.ch;
		this.state.bQ = this.state.ch ^ this.state.bQ;
		this.state.ch = this.state.bn & ~this.state.aF;
		this.state.ch = this.state.aT ^ this.state.ch;
		this.state.cm = this.state.ch ^ this.state.cm;
		this.state.ce = this.state.bn & ~this.state.ce;
		this.state.ce = this.state.t ^ this.state.ce;
		this.state.ch = this.state.bn & ~this.state.aT;
		this.state.ch = this.state.bO ^ this.state.ch;
		this.state.cB = this.state.bn & ~this.state.cB;
		this.state.cB = this.state.bk ^ this.state.cB;
		this.state.r = this.state.cB ^ this.state.r;
		this.state.o = this.state.r ^ this.state.o;
		this.state.r = this.state.bn & ~this.state.aw;
		this.state.r = this.state.cz ^ this.state.r;
		this.state.r = this.state.ap | this.state.r;
		this.state.r = this.state.ch ^ this.state.r;
		this.state.ch = this.state.bn & this.state.aT;
		this.state.ch = this.state.aT ^ this.state.ch;
		this.state.i = this.state.ch ^ this.state.i;
		this.state.cl = this.state.cl | this.state.bn;
		this.state.cl = this.state.t ^ this.state.cl;
		this.state.bH = this.state.bn & ~this.state.bH;
		this.state.bH = this.state.bI ^ this.state.bH;
		this.state.bH = this.state.bH & this.state.cf;
		this.state.bH = this.state.au ^ this.state.bH;
		// bb takes in bH by XOR after every earlier use of bb as a mask, so those uses see its
		// entry value.
		this.state.bb = this.state.bH ^ this.state.bb;
		this.state.S = this.state.bn & this.state.S;
		this.state.S = this.state.bY ^ this.state.S;
		this.state.S = this.state.cf & ~this.state.S;
		this.state.S = this.state.ce ^ this.state.S;
		// S takes in ay and ce stores its complement; in two's complement ~x is -x - 1, so an S of
		// 5 gives ce -6. cl takes the complement of bs the same way.
		this.state.S = this.state.S ^ this.state.ay;
		this.state.ce = ~this.state.S;
		this.state.bs = this.state.bn & ~this.state.bs;
		this.state.bs = this.state.cx ^ this.state.bs;
		this.state.bs = this.state.cf & ~this.state.bs;
		this.state.bs = this.state.cl ^ this.state.bs;
		this.state.bs = this.state.bs ^ this.state.K;
		this.state.cl = ~this.state.bs;
		this.state.aw = this.state.aw ^ this.state.bn;
		this.state.aa = this.state.aw ^ this.state.aa;
		// bR, bL, a and ck lead into Z by XOR; Z & ~ae is then stored in both bL and ck, with ae
		// the value completed in the ai chain.
		this.state.bR = this.state.bC & this.state.bR;
		this.state.bR = this.state.cF ^ this.state.bR;
		this.state.bL = this.state.bR ^ this.state.bL;
		this.state.bL = this.state.M | this.state.bL;
		this.state.bR = this.state.be & this.state.bC;
		this.state.bR = this.state.bC ^ this.state.bR;
		this.state.bR = this.state.bR & ~this.state.K;
		this.state.bR = this.state.aP ^ this.state.bR;
		this.state.bR = this.state.cF | this.state.bR;
		this.state.aw = this.state.be & ~this.state.bC;
		this.state.aw = this.state.aw & ~this.state.K;
		this.state.a = this.state.bC & ~this.state.a;
		this.state.a = this.state.B ^ this.state.a;
		this.state.ck = this.state.a ^ this.state.ck;
		this.state.bL = this.state.ck ^ this.state.bL;
		this.state.Z = this.state.bL ^ this.state.Z;
		this.state.bL = this.state.Z & ~this.state.ae;
		this.state.ck = this.state.Z & ~this.state.ae;
		// av and bA are built from bC and E; aS combines bA, M and cC and is folded into ad, which
		// then gates cs, am, cw and aV to update bu, am, aI and k.
		this.state.av = this.state.bC & ~this.state.av;
		this.state.av = this.state.ba ^ this.state.av;
		this.state.av = this.state.av & ~this.state.E;
		this.state.bA = this.state.bC & ~this.state.bA;
		this.state.bA = this.state.af ^ this.state.bA;
		this.state.aS = this.state.bA ^ this.state.aS;
		this.state.aS = this.state.aS & ~this.state.M;
		this.state.aS = this.state.cC ^ this.state.aS;
		this.state.ad = this.state.aS ^ this.state.ad;
		this.state.cs = this.state.ad & ~this.state.cs;
		this.state.cs = this.state.cA ^ this.state.cs;
		this.state.bu = this.state.cs ^ this.state.bu;
		// cs, aE and cw each store the complement of a value updated just before, bu, am and aI
		// respectively.
		this.state.cs = ~this.state.bu;
		this.state.am = this.state.ad & this.state.am;
		this.state.am = this.state.aE ^ this.state.am;
		this.state.am = this.state.am ^ this.state.cF;
		this.state.aE = ~this.state.am;
		this.state.cw = this.state.ad & ~this.state.cw;
		this.state.cw = this.state.bh ^ this.state.cw;
		this.state.aI = this.state.cw ^ this.state.aI;
		this.state.cw = ~this.state.aI;
		this.state.aV = this.state.ad & this.state.aV;
		this.state.aV = this.state.bM ^ this.state.aV;
		this.state.k = this.state.aV ^ this.state.k;
		// aV = bC ^ be is XORed into aH and then reset to aP | bC. be & ~aV, be & aV and their
		// mixes with K, W, aP and cy feed s, cc and bR; bR is widened by bK, mixed with s and
		// folded into f.
		this.state.aV = this.state.bC ^ this.state.be;
		this.state.aH = this.state.aV ^ this.state.aH;
		this.state.aV = this.state.aP | this.state.bC;
		this.state.bM = this.state.be & ~this.state.aV;
		this.state.bM = this.state.cg ^ this.state.bM;
		this.state.cg = this.state.be & this.state.aV;
		this.state.cg = this.state.aV ^ this.state.cg;
		this.state.cg = this.state.K | this.state.cg;
		this.state.cg = this.state.bM ^ this.state.cg;
		this.state.s = this.state.aV ^ this.state.s;
		this.state.s = this.state.s & ~this.state.cF;
		this.state.s = this.state.cg ^ this.state.s;
		this.state.cg = this.state.be & ~this.state.aV;
		this.state.cg = this.state.aP ^ this.state.cg;
		this.state.cg = this.state.cg & ~this.state.K;
		this.state.cg = this.state.cy ^ this.state.cg;
		this.state.cc = this.state.cg ^ this.state.cc;
		this.state.cg = this.state.be & ~this.state.aV;
		this.state.cg = this.state.W ^ this.state.cg;
		this.state.cg = this.state.cg & this.state.K;
		this.state.cg = this.state.aP ^ this.state.cg;
		this.state.bR = this.state.cg ^ this.state.bR;
		this.state.bR = this.state.bR | this.state.bK;
		this.state.bR = this.state.s ^ this.state.bR;
		this.state.f = this.state.bR ^ this.state.f;
		// With f updated a second time, the steps that follow pair it with v, aG, Z and ae to
		// rebuild bR, s, cg, ck, W, cy, bM, bh, cA, aS and others. ba, cC, bA, bR, aU and bJ among
		// them feed the D block further down.
		this.state.bR = this.state.f & ~this.state.aG;
		this.state.s = this.state.f & ~this.state.ae;
		this.state.cg = this.state.f & ~this.state.s;
		this.state.cg = this.state.Z & ~this.state.cg;
		this.state.ck = this.state.s ^ this.state.ck;
		this.state.W = this.state.s ^ this.state.Z;
		this.state.cy = this.state.Z & this.state.s;
		this.state.bM = this.state.Z & this.state.s;
		this.state.bh = this.state.f & ~this.state.aG;
		this.state.bh = this.state.v ^ this.state.bh;
		this.state.cA = this.state.f & ~this.state.v;
		this.state.aS = this.state.f ^ this.state.v;
		this.state.cC = this.state.aG | this.state.aS;
		this.state.bA = this.state.aS & ~this.state.aG;
		this.state.af = this.state.aG | this.state.aS;
		this.state.ba = this.state.aS & ~this.state.aG;
		this.state.a = this.state.Z & this.state.f;
		this.state.cx = this.state.Z & ~this.state.f;
		this.state.bY = this.state.aG | this.state.f;
		this.state.bY = this.state.aS ^ this.state.bY;
		// bH takes aG | aS while aS is still v | f; aS is then narrowed to f & ~v, au takes aG |
		// aS, and bH is XORed with the narrowed aS, so it mixes the wide and narrow forms.
		this.state.aS = this.state.v | this.state.f;
		this.state.bH = this.state.aG | this.state.aS;
		this.state.aS = this.state.aS & ~this.state.v;
		this.state.au = this.state.aG | this.state.aS;
		this.state.bH = this.state.aS ^ this.state.bH;
		this.state.aS = this.state.Z & this.state.f;
		this.state.bI = this.state.Z & ~this.state.f;
		// t = ae | f drives ch, cz, cB and bL; bL takes in t and is masked by aT, and t is then
		// reset to s ^ (Z & ~f).
		this.state.t = this.state.ae | this.state.f;
		this.state.ch = this.state.t ^ this.state.Z;
		this.state.cz = this.state.Z & ~this.state.t;
		this.state.cz = this.state.ae ^ this.state.cz;
		this.state.cB = this.state.Z & ~this.state.t;
		this.state.bL = this.state.t ^ this.state.bL;
		this.state.bL = this.state.aT & ~this.state.bL;
		this.state.t = this.state.Z & ~this.state.f;
		this.state.t = this.state.s ^ this.state.t;
		// bk = f & v gives bO = v & ~f, which seeds cC, ba and aU, and bJ takes in bk. bk is then
		// reset to ae & ~f and seeds bO, cg, aS, bM, bv, cy, as, bI and cb.
		this.state.bk = this.state.f & this.state.v;
		this.state.bO = this.state.v & ~this.state.bk;
		this.state.cC = this.state.bO ^ this.state.cC;
		this.state.ba = this.state.bO ^ this.state.ba;
		this.state.aU = this.state.aG | this.state.bO;
		this.state.aU = this.state.bO ^ this.state.aU;
		this.state.bJ = this.state.bk ^ this.state.bJ;
		this.state.bk = this.state.ae & ~this.state.f;
		this.state.bO = this.state.Z & ~this.state.bk;
		this.state.cg = this.state.bk ^ this.state.cg;
		this.state.aS = this.state.bk ^ this.state.aS;
		this.state.bM = this.state.bk ^ this.state.bM;
		this.state.bv = this.state.bk | this.state.f;
		this.state.cy = this.state.bv ^ this.state.cy;
		this.state.bO = this.state.bv ^ this.state.bO;
		this.state.bO = this.state.aT & this.state.bO;
		this.state.bv = this.state.Z & ~this.state.bk;
		this.state.bv = this.state.bk ^ this.state.bv;
		this.state.as = this.state.Z & this.state.bk;
		this.state.as = this.state.s ^ this.state.as;
		this.state.bI = this.state.bk ^ this.state.bI;
		this.state.cb = this.state.bk ^ this.state.Z;
		this.state.aK = this.state.Z & this.state.f;
		this.state.aK = this.state.ae ^ this.state.aK;
		// aJ = ae ^ f builds R, aO and cx; aJ is then reset to v & ~f for bR, and ar takes f ^ aG.
		this.state.aJ = this.state.ae ^ this.state.f;
		this.state.R = this.state.Z & this.state.aJ;
		this.state.R = this.state.ae ^ this.state.R;
		this.state.aO = this.state.aJ ^ this.state.Z;
		this.state.cx = this.state.aJ ^ this.state.cx;
		this.state.aJ = this.state.v & ~this.state.f;
		this.state.bR = this.state.aJ ^ this.state.bR;
		this.state.ar = this.state.f ^ this.state.aG;
		// aV & ~bC leaves aP & ~bC. K has not been written yet in this pass, so its entry value is
		// widened by that result and carried through bD, cF, bX and bK into bl.
		this.state.aV = this.state.aV & ~this.state.bC;
		this.state.K = this.state.K | this.state.aV;
		this.state.K = this.state.bD ^ this.state.K;
		this.state.K = this.state.K & ~this.state.cF;
		this.state.bD = this.state.be & ~this.state.bC;
		this.state.bD = this.state.bC ^ this.state.bD;
		this.state.bX = this.state.bD ^ this.state.bX;
		this.state.K = this.state.bX ^ this.state.K;
		this.state.K = this.state.K & ~this.state.bK;
		this.state.K = this.state.cc ^ this.state.K;
		this.state.bl = this.state.K ^ this.state.bl;
		// K is reused as aL & ~bl, which bD and bf also receive; bX and bo both hold bl | aL, and
		// cc holds aL ^ bl.
		this.state.K = this.state.aL & ~this.state.bl;
		this.state.cc = this.state.aL ^ this.state.bl;
		this.state.bX = this.state.bl | this.state.aL;
		this.state.bD = this.state.aL & ~this.state.bl;
		this.state.bo = this.state.bl | this.state.aL;
		this.state.bf = this.state.aL & ~this.state.bl;
		this.state.J = this.state.aL & ~this.state.bl;
		// J = aL ^ (aL & ~bl) leaves aL & bl; it is then ANDed with bi and used to clear bits from
		// bE.
		this.state.J = this.state.aL ^ this.state.J;
		this.state.J = this.state.J & this.state.bi;
		this.state.J = this.state.bE & ~this.state.J;
		// aA, av and ca fold into D. D then pairs with T, L, h, at, aX and ab to rebuild many
		// fields, and ab is the last mask applied to several of them.
		this.state.aA = this.state.bC & ~this.state.aA;
		this.state.aA = this.state.B ^ this.state.aA;
		this.state.av = this.state.aA ^ this.state.av;
		this.state.av = this.state.av | this.state.M;
		this.state.av = this.state.ca ^ this.state.av;
		this.state.D = this.state.av ^ this.state.D;
		this.state.av = this.state.at & ~this.state.D;
		this.state.av = this.state.L ^ this.state.av;
		this.state.av = this.state.T | this.state.av;
		this.state.ca = this.state.cq & ~this.state.D;
		this.state.ca = this.state.cq ^ this.state.ca;
		this.state.aA = this.state.ca & ~this.state.T;
		this.state.cA = this.state.cA & this.state.D;
		this.state.cA = this.state.aU ^ this.state.cA;
		this.state.cA = this.state.L & this.state.cA;
		this.state.B = this.state.D | this.state.at;
		this.state.B = this.state.h ^ this.state.B;
		this.state.B = this.state.T & ~this.state.B;
		this.state.bA = this.state.D & ~this.state.bA;
		this.state.bA = this.state.bH ^ this.state.bA;
		this.state.bH = this.state.aX & ~this.state.D;
		// bV = (D | L) ^ L reduces to D & ~L; with D 0b0110 and L 0b0011, D | L is 0b0111 and XOR
		// with L gives 0b0100.
		this.state.bV = this.state.D | this.state.L;
		this.state.bV = this.state.L ^ this.state.bV;
		this.state.aA = this.state.bV ^ this.state.aA;
		this.state.bS = this.state.bV ^ this.state.bS;
		this.state.bS = this.state.ab & ~this.state.bS;
		this.state.bS = this.state.aA ^ this.state.bS;
		this.state.bV = this.state.bV & ~this.state.T;
		// aA = D | h, and T & ~aA is taken three times: into bg, into n, and into aA itself before
		// L and ab are applied.
		this.state.aA = this.state.D | this.state.h;
		this.state.bg = this.state.T & ~this.state.aA;
		this.state.bg = this.state.aX ^ this.state.bg;
		this.state.bg = this.state.ab & this.state.bg;
		this.state.n = this.state.T & ~this.state.aA;
		this.state.n = this.state.bH ^ this.state.n;
		this.state.bg = this.state.n ^ this.state.bg;
		this.state.aA = this.state.T & ~this.state.aA;
		this.state.aA = this.state.L ^ this.state.aA;
		this.state.aA = this.state.ab & ~this.state.aA;
		this.state.aq = this.state.D | this.state.aq;
		this.state.aq = this.state.at ^ this.state.aq;
		this.state.bx = this.state.aq ^ this.state.bx;
		this.state.aA = this.state.bx ^ this.state.aA;
		this.state.bx = this.state.ct ^ this.state.D;
		this.state.bV = this.state.bx ^ this.state.bV;
		this.state.cC = this.state.cC & ~this.state.D;
		this.state.cC = this.state.aU ^ this.state.cC;
		this.state.cC = this.state.L & ~this.state.cC;
		this.state.aU = this.state.aQ & ~this.state.D;
		this.state.aU = this.state.cq ^ this.state.aU;
		this.state.aY = this.state.aU ^ this.state.aY;
		this.state.aY = this.state.ab & this.state.aY;
		this.state.av = this.state.aU ^ this.state.av;
		this.state.aQ = this.state.aQ & ~this.state.D;
		this.state.aQ = this.state.T & ~this.state.aQ;
		this.state.aQ = this.state.bx ^ this.state.aQ;
		this.state.bh = this.state.D & this.state.bh;
		this.state.bh = this.state.ar ^ this.state.bh;
		// ar is reset to T | D only after its f ^ aG value has been consumed into bh just above.
		this.state.ar = this.state.T | this.state.D;
		this.state.aY = this.state.ar ^ this.state.aY;
		this.state.af = this.state.D | this.state.af;
		this.state.af = this.state.aJ ^ this.state.af;
		this.state.af = this.state.L & this.state.af;
		this.state.af = this.state.bh ^ this.state.af;
		this.state.aJ = this.state.D & this.state.aJ;
		this.state.aJ = this.state.au ^ this.state.aJ;
		this.state.aJ = this.state.L & ~this.state.aJ;
		this.state.aJ = this.state.bA ^ this.state.aJ;
		this.state.bA = this.state.cq & ~this.state.D;
		this.state.bA = this.state.ct ^ this.state.bA;
		this.state.bA = this.state.bA & ~this.state.T;
		this.state.bA = this.state.ca ^ this.state.bA;
		this.state.bA = this.state.ab & ~this.state.bA;
		this.state.bR = this.state.D & this.state.bR;
		this.state.bR = this.state.bY ^ this.state.bR;
		this.state.cC = this.state.bR ^ this.state.cC;
		this.state.ba = this.state.D & ~this.state.ba;
		this.state.ba = this.state.bJ ^ this.state.ba;
		this.state.cA = this.state.ba ^ this.state.cA;
		this.state.ba = this.state.at & ~this.state.D;
		this.state.ba = this.state.aX ^ this.state.ba;
		this.state.ba = this.state.ba & ~this.state.T;
		this.state.ba = this.state.bx ^ this.state.ba;
		this.state.bA = this.state.ba ^ this.state.bA;
		this.state.ct = this.state.D | this.state.ct;
		this.state.ct = this.state.at ^ this.state.ct;
		this.state.B = this.state.ct ^ this.state.B;
		this.state.B = this.state.ab & ~this.state.B;
		this.state.B = this.state.bV ^ this.state.B;
		this.state.bV = this.state.h & ~this.state.D;
		this.state.bV = this.state.h ^ this.state.bV;
		this.state.bV = this.state.bV & ~this.state.T;
		this.state.bV = this.state.D ^ this.state.bV;
		this.state.bV = this.state.ab & this.state.bV;
		this.state.bV = this.state.av ^ this.state.bV;
		// cq still holds h & ~L here; this is its last update, T-masked and then gated by ab
		// before it is mixed with aQ.
		this.state.cq = this.state.cq & ~this.state.D;
		this.state.cq = this.state.cq & this.state.T;
		this.state.cq = this.state.ab & ~this.state.cq;
		this.state.cq = this.state.aQ ^ this.state.cq;
		// aQ = be & (aP & ~bC) gates cD and aw through cF, bK and aH, and their XOR updates x.
		this.state.aQ = this.state.aP & ~this.state.bC;
		this.state.aQ = this.state.be & this.state.aQ;
		this.state.cD = this.state.aQ ^ this.state.cD;
		this.state.cD = this.state.cF | this.state.cD;
		this.state.cD = this.state.aV ^ this.state.cD;
		this.state.cD = this.state.cD & ~this.state.bK;
		this.state.aw = this.state.aQ ^ this.state.aw;
		this.state.aw = this.state.cF | this.state.aw;
		this.state.aw = this.state.aH ^ this.state.aw;
		this.state.cD = this.state.aw ^ this.state.cD;
		this.state.x = this.state.cD ^ this.state.x;
		// aN is rewritten to H & ~aN as the final statement, so this value is what the next reader
		// of the state sees.
		this.state.aN = this.state.H & ~this.state.aN;
	}

}
