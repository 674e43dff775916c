/*
 * Fills an EncoderConfig with one encoder per record class, so an encoder built from that config
 * can write each registered type it meets. MetricsRunnable passes a fresh config here on every
 * encodeToBytes call: an r1_2 for the binary form or an oj.e_2 for text. Both forms therefore
 * share this one table. configure only calls registerEncoder, one class per line, and keeps no
 * state of its own.
 */
package app.vision.metrics;

import app.vision.metrics.*;
import com.google.firebase.encoders.config.EncoderConfig;

public final class ProtoEncoderConfig
{
  /**
   * The class holds no fields besides this instance, so one shared object can fill any number of
   * configs.
   */
  public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();
  
  // Registers every record type together with the encoder that writes it.
  public final void configure(EncoderConfig build)
  {
    // qb_2 is the type MetricsRunnable wraps its builder in and hands to the writer, so this entry
    // covers the top-level value of both the text and the binary output.
    build.registerEncoder(qb_2.class, n6_2.a);
    // ie_2 is the type of the context MetricsRunnable stores in the builder's a field just before
    // encoding.
    build.registerEncoder(ie_2.class, i9_2.a);
    // SchemaRecordB has no fields and only a no-argument constructor, so what gets written for it
    // is decided by the o6_2.a passed here.
    build.registerEncoder(SchemaRecordB.class, o6_2.a);
    // Apart from six INSTANCE singletons, each entry passes the static a of a matching class as
    // the encoder.
    build.registerEncoder(vb_2.class, r6_2.a);
    build.registerEncoder(SchemaValue.class, p6_2.a);
    build.registerEncoder(ub_2.class, s6_2.a);
    build.registerEncoder(na_2.class, o5_2.a);
    build.registerEncoder(ma_2.class, n5_2.a);
    build.registerEncoder(gb_2.class, g6_2.a);
    build.registerEncoder(be_2.class, y8_2.a);
    build.registerEncoder(la_2.class, m5_2.a);
    build.registerEncoder(ka_2.class, l5_2.a);
    build.registerEncoder(oc_2.class, n7_2.a);
    build.registerEncoder(df_2.class, z5_2.a);
    build.registerEncoder(bb_2.class, c6_2.a);
    build.registerEncoder(xa_2.class, y5_2.a);
    build.registerEncoder(pc_2.class, o7_2.a);
    build.registerEncoder(xd_2.class, v8_2.a);
    build.registerEncoder(zd_2.class, w8_2.a);
    build.registerEncoder(wd_2.class, u8_2.a);
    build.registerEncoder(zb_2.class, y6_2.a);
    build.registerEncoder(cf_2.class, v4_2.a);
    build.registerEncoder(ac_2.class, z6_2.a);
    build.registerEncoder(yc_2.class, x7_2.a);
    build.registerEncoder(bd_2.class, a8_2.a);
    build.registerEncoder(ad_2.class, z7_2.a);
    build.registerEncoder(zc_2.class, y7_2.a);
    build.registerEncoder(kd_2.class, j8_2.a);
    build.registerEncoder(ld_2.class, k8_2.a);
    build.registerEncoder(nd_2.class, m8_2.a);
    build.registerEncoder(md_2.class, l8_2.a);
    build.registerEncoder(yb_2.class, x6_2.a);
    build.registerEncoder(od_2.class, n8_2.a);
    build.registerEncoder(pd_2.class, o8_2.a);
    build.registerEncoder(qd_2.class, p8_2.a);
    build.registerEncoder(rd_2.class, q8_2.a);
    build.registerEncoder(ud_2.class, r8_2.a);
    // Reading SingleFieldRecordEncoder.INSTANCE loads that class if needed. Its static block,
    // which passes the tag-1 chain to MapSnapshots.snapshot, therefore runs no later than the
    // first time configure reaches this line.
    build.registerEncoder(SingleFieldRecord.class, SingleFieldRecordEncoder.INSTANCE);
    build.registerEncoder(jd_2.class, f8_2.a);
    build.registerEncoder(kb_2.class, l6_2.a);
    build.registerEncoder(hd_2.class, h8_2.a);
    build.registerEncoder(gd_2.class, g8_2.a);
    build.registerEncoder(id_2.class, i8_2.a);
    build.registerEncoder(ae_2.class, x8_2.a);
    build.registerEncoder(pe_2.class, o9_2.a);
    build.registerEncoder(z9_2.class, a5_2.a);
    build.registerEncoder(x9_2.class, y4_2.a);
    build.registerEncoder(w9_2.class, x4_2.a);
    build.registerEncoder(y9_2.class, z4_2.a);
    build.registerEncoder(ba_2.class, c5_2.a);
    build.registerEncoder(aa_2.class, b5_2.a);
    build.registerEncoder(ca_2.class, d5_2.a);
    build.registerEncoder(da_2.class, e5_2.a);
    build.registerEncoder(ea_2.class, f5_2.a);
    build.registerEncoder(fa_2.class, g5_2.a);
    build.registerEncoder(ga_2.class, h5_2.a);
    build.registerEncoder(e3_2.class, r4_2.a);
    // g3_2 records go to FourFieldRecordEncoder, whose static block nests tags 1 to 4; as with the
    // other INSTANCE entries, its class is loaded at the latest here.
    build.registerEncoder(g3_2.class, FourFieldRecordEncoder.INSTANCE);
    build.registerEncoder(f3_2.class, s4_2.a);
    build.registerEncoder(ib_2.class, j6_2.a);
    build.registerEncoder(oa_2.class, q5_2.a);
    build.registerEncoder(w1_2.class, j3_2.a);
    build.registerEncoder(v1_2.class, k3_2.a);
    build.registerEncoder(va_2.class, w5.a);
    build.registerEncoder(y1_2.class, l3_2.a);
    build.registerEncoder(x1_2.class, m3_2.a);
    build.registerEncoder(k2_2.class, y3_2.a);
    build.registerEncoder(j2.class, z3_2.a);
    build.registerEncoder(a2_2.class, o3_2.a);
    build.registerEncoder(z1_2.class, p3_2.a);
    build.registerEncoder(r2_2.class, e4_2.a);
    build.registerEncoder(q2_2.class, f4_2.a);
    build.registerEncoder(v2_2.class, i4_2.a);
    build.registerEncoder(u2_2.class, j4_2.a);
    build.registerEncoder(d3_2.class, p4_2.a);
    build.registerEncoder(c3_2.class, q4_2.a);
    build.registerEncoder(x2_2.class, k4_2.a);
    build.registerEncoder(w2_2.class, l4_2.a);
    build.registerEncoder(z2_2.class, m4_2.a);
    build.registerEncoder(y2_2.class, n4_2.a);
    build.registerEncoder(xe_2.class, b9_2.a);
    build.registerEncoder(qe_2.class, r5_2.a);
    build.registerEncoder(ue_2.class, w6_2.a);
    build.registerEncoder(SchemaSection.class, v6_2.a);
    build.registerEncoder(re_2.class, a6_2.a);
    build.registerEncoder(we_2.class, a9_2.a);
    build.registerEncoder(ve_2.class, z8_2.a);
    build.registerEncoder(ye_2.class, c9_2.a);
    build.registerEncoder(SchemaEntry.class, h6_2.a);
    build.registerEncoder(bf_2.class, q9_2.a);
    build.registerEncoder(af_2.class, r9_2.a);
    build.registerEncoder(ze_2.class, p9_2.a);
    build.registerEncoder(ce_2.class, d9_2.a);
    build.registerEncoder(hb_2.class, i6_2.a);
    build.registerEncoder(lb_2.class, m6_2.a);
    build.registerEncoder(v9_2.class, w4_2.a);
    build.registerEncoder(cb_2.class, d6_2.a);
    build.registerEncoder(jb.class, k6_2.a);
    build.registerEncoder(wa_2.class, x5_2.a);
    // qa_2 and, a few lines down, wb_2 each get a singleton whose static block builds the same
    // two-tag chain, tag 1 wrapped with 2.
    build.registerEncoder(qa_2.class, TwoFieldRecordEncoder.INSTANCE);
    build.registerEncoder(ra_2.class, u5_2.a);
    build.registerEncoder(pa_2.class, s5_2.a);
    build.registerEncoder(SchemaRecord.class, v5_2.a);
    build.registerEncoder(xb_2.class, u6_2.a);
    build.registerEncoder(wb_2.class, PairedFieldRecordEncoder.INSTANCE);
    build.registerEncoder(SchemaUnit.class, i3_2.a);
    build.registerEncoder(le_2.class, l9_2.a);
    build.registerEncoder(ne_2.class, n9_2.a);
    build.registerEncoder(me_2.class, m9_2.a);
    build.registerEncoder(u9_2.class, u4_2.a);
    build.registerEncoder(ja_2.class, k5_2.a);
    build.registerEncoder(ia_2.class, j5_2.a);
    build.registerEncoder(ha_2.class, i5_2.a);
    build.registerEncoder(lc_2.class, k7_2.a);
    build.registerEncoder(nc_2.class, m7_2.a);
    build.registerEncoder(mc_2.class, l7_2.a);
    build.registerEncoder(i2_2.class, w3_2.a);
    build.registerEncoder(h2_2.class, x3_2.a);
    build.registerEncoder(qc_2.class, p7_2.a);
    // uc_2 uses DualFieldRecordEncoder, a third encoder with that two-tag setup. These singletons
    // implement the raw ObjectEncoder type, so the compiler does not check that each is paired
    // with the class it casts to in encode. A mismatch fails with ClassCastException only when
    // encode runs.
    build.registerEncoder(uc_2.class, DualFieldRecordEncoder.INSTANCE);
    build.registerEncoder(rc_2.class, q7_2.a);
    build.registerEncoder(SchemaElement.class, s7_2.a);
    build.registerEncoder(m2_2.class, a4_2.a);
    build.registerEncoder(l2_2.class, b4_2.a);
    build.registerEncoder(ge_2.class, h9_2.a);
    build.registerEncoder(fe_2.class, g9_2.a);
    build.registerEncoder(je_2.class, j9_2.a);
    build.registerEncoder(ke_2.class, k9_2.a);
    build.registerEncoder(cd_2.class, b8_2.a);
    build.registerEncoder(fd_2.class, e8_2.a);
    build.registerEncoder(dd_2.class, c8_2.a);
    build.registerEncoder(ed_2.class, d8_2.a);
    build.registerEncoder(eb_2.class, f6_2.a);
    build.registerEncoder(SchemaItem.class, g4_2.a);
    build.registerEncoder(s2_2.class, h4_2.a);
    build.registerEncoder(db_2.class, e6_2.a);
    build.registerEncoder(ya_2.class, b6_2.a);
    build.registerEncoder(vc_2.class, u7_2.a);
    build.registerEncoder(xc_2.class, w7_2.a);
    build.registerEncoder(wc_2.class, v7_2.a);
    build.registerEncoder(p2_2.class, c4_2.a);
    build.registerEncoder(o2_2.class, d4_2.a);
    build.registerEncoder(ec_2.class, d7_2.a);
    build.registerEncoder(fc_2.class, e7_2.a);
    build.registerEncoder(gc_2.class, f7_2.a);
    build.registerEncoder(e2_2.class, s3_2.a);
    // d2_2 is the one type here paired with the six-tag SixFieldRecordEncoder, whose chain nests
    // tags 1 to 6.
    build.registerEncoder(d2_2.class, SixFieldRecordEncoder.INSTANCE);
    build.registerEncoder(bc_2.class, a7_2.a);
    build.registerEncoder(cc_2.class, b7_2.a);
    build.registerEncoder(dc_2.class, c7_2.a);
    build.registerEncoder(c2_2.class, q3_2.a);
    build.registerEncoder(b2_2.class, r3_2.a);
    build.registerEncoder(hc_2.class, g7_2.a);
    build.registerEncoder(ic_2.class, h7_2.a);
    build.registerEncoder(jc_2.class, i7_2.a);
    build.registerEncoder(kc_2.class, j7_2.a);
    // A record type without a line in this method has no encoder registered by it in either form,
    // so a new type needs its own entry.
    build.registerEncoder(g2_2.class, u3_2.a);
    build.registerEncoder(f2_2.class, v3_2.a);
    build.registerEncoder(ee_2.class, e9_2.a);
    // Nothing is returned; callers read the filled tables from the config afterwards, as
    // MetricsRunnable does with the a and b maps of r1_2.
    build.registerEncoder(de_2.class, f9_2.a);
  }
}
