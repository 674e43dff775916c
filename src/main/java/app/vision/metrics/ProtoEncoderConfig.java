package app.vision.metrics;

import app.vision.metrics.*;

/**
 * Holds no state besides INSTANCE, so the one shared object can configure any number of builders.
 * MetricsRunnable calls configure again for every encoding.
 */
public final class ProtoEncoderConfig
{
  public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();
  
  // Registers every record type together with the encoder that writes it.
  public final void configure(nj.a_2 build)
  {
    // The same list fills both the binary builder and the text builder in MetricsRunnable. Adding
    // or dropping a pair here therefore changes both output formats at once. configure only calls
    // build.a and returns nothing, so the builder must already exist and is filled in place. Five
    // pairs use the INSTANCE of a named encoder class instead of a static field a. Use that form
    // when adding one of those.
    build.a(qb_2.class, n6_2.a);
    build.a(ie_2.class, i9_2.a);
    build.a(SchemaRecordB.class, o6_2.a);
    build.a(vb_2.class, r6_2.a);
    build.a(SchemaValue.class, p6_2.a);
    build.a(ub_2.class, s6_2.a);
    build.a(na_2.class, o5_2.a);
    build.a(ma_2.class, n5_2.a);
    build.a(gb_2.class, g6_2.a);
    build.a(be_2.class, y8_2.a);
    build.a(la_2.class, m5_2.a);
    build.a(ka_2.class, l5_2.a);
    build.a(oc_2.class, n7_2.a);
    build.a(df_2.class, z5_2.a);
    build.a(bb_2.class, c6_2.a);
    build.a(xa_2.class, y5_2.a);
    build.a(pc_2.class, o7_2.a);
    build.a(xd_2.class, v8_2.a);
    build.a(zd_2.class, w8_2.a);
    build.a(wd_2.class, u8_2.a);
    build.a(zb_2.class, y6_2.a);
    build.a(cf_2.class, v4_2.a);
    build.a(ac_2.class, z6_2.a);
    build.a(yc_2.class, x7_2.a);
    build.a(bd_2.class, a8_2.a);
    build.a(ad_2.class, z7_2.a);
    build.a(zc_2.class, y7_2.a);
    build.a(kd_2.class, j8_2.a);
    build.a(ld_2.class, k8_2.a);
    build.a(nd_2.class, m8_2.a);
    build.a(md_2.class, l8_2.a);
    build.a(yb_2.class, x6_2.a);
    build.a(od_2.class, n8_2.a);
    build.a(pd_2.class, o8_2.a);
    build.a(qd_2.class, p8_2.a);
    build.a(rd_2.class, q8_2.a);
    build.a(ud_2.class, r8_2.a);
    build.a(SingleFieldRecord.class, SingleFieldRecordEncoder.INSTANCE);
    build.a(jd_2.class, f8_2.a);
    build.a(kb_2.class, l6_2.a);
    build.a(hd_2.class, h8_2.a);
    build.a(gd_2.class, g8_2.a);
    build.a(id_2.class, i8_2.a);
    build.a(ae_2.class, x8_2.a);
    build.a(pe_2.class, o9_2.a);
    build.a(z9_2.class, a5_2.a);
    build.a(x9_2.class, y4_2.a);
    build.a(w9_2.class, x4_2.a);
    build.a(y9_2.class, z4_2.a);
    build.a(ba_2.class, c5_2.a);
    build.a(aa_2.class, b5_2.a);
    build.a(ca_2.class, d5_2.a);
    build.a(da_2.class, e5_2.a);
    build.a(ea_2.class, f5_2.a);
    build.a(fa_2.class, g5_2.a);
    build.a(ga_2.class, h5_2.a);
    build.a(e3_2.class, r4_2.a);
    build.a(g3_2.class, FourFieldRecordEncoder.INSTANCE);
    build.a(f3_2.class, s4_2.a);
    build.a(ib_2.class, j6_2.a);
    build.a(oa_2.class, q5_2.a);
    build.a(w1_2.class, j3_2.a);
    build.a(v1_2.class, k3_2.a);
    build.a(va_2.class, w5.a);
    build.a(y1_2.class, l3_2.a);
    build.a(x1_2.class, m3_2.a);
    build.a(k2_2.class, y3_2.a);
    build.a(j2.class, z3_2.a);
    build.a(a2_2.class, o3_2.a);
    build.a(z1_2.class, p3_2.a);
    build.a(r2_2.class, e4_2.a);
    build.a(q2_2.class, f4_2.a);
    build.a(v2_2.class, i4_2.a);
    build.a(u2_2.class, j4_2.a);
    build.a(d3_2.class, p4_2.a);
    build.a(c3_2.class, q4_2.a);
    build.a(x2_2.class, k4_2.a);
    build.a(w2_2.class, l4_2.a);
    build.a(z2_2.class, m4_2.a);
    build.a(y2_2.class, n4_2.a);
    build.a(xe_2.class, b9_2.a);
    build.a(qe_2.class, r5_2.a);
    build.a(ue_2.class, w6_2.a);
    build.a(SchemaSection.class, v6_2.a);
    build.a(re_2.class, a6_2.a);
    build.a(we_2.class, a9_2.a);
    build.a(ve_2.class, z8_2.a);
    build.a(ye_2.class, c9_2.a);
    build.a(SchemaEntry.class, h6_2.a);
    build.a(bf_2.class, q9_2.a);
    build.a(af_2.class, r9_2.a);
    build.a(ze_2.class, p9_2.a);
    build.a(ce_2.class, d9_2.a);
    build.a(hb_2.class, i6_2.a);
    build.a(lb_2.class, m6_2.a);
    build.a(v9_2.class, w4_2.a);
    build.a(cb_2.class, d6_2.a);
    build.a(jb.class, k6_2.a);
    build.a(wa_2.class, x5_2.a);
    build.a(qa_2.class, TwoFieldRecordEncoder.INSTANCE);
    build.a(ra_2.class, u5_2.a);
    build.a(pa_2.class, s5_2.a);
    build.a(SchemaRecord.class, v5_2.a);
    build.a(xb_2.class, u6_2.a);
    build.a(wb_2.class, PairedFieldRecordEncoder.INSTANCE);
    build.a(SchemaUnit.class, i3_2.a);
    build.a(le_2.class, l9_2.a);
    build.a(ne_2.class, n9_2.a);
    build.a(me_2.class, m9_2.a);
    build.a(u9_2.class, u4_2.a);
    build.a(ja_2.class, k5_2.a);
    build.a(ia_2.class, j5_2.a);
    build.a(ha_2.class, i5_2.a);
    build.a(lc_2.class, k7_2.a);
    build.a(nc_2.class, m7_2.a);
    build.a(mc_2.class, l7_2.a);
    build.a(i2_2.class, w3_2.a);
    build.a(h2_2.class, x3_2.a);
    build.a(qc_2.class, p7_2.a);
    build.a(uc_2.class, DualFieldRecordEncoder.INSTANCE);
    build.a(rc_2.class, q7_2.a);
    build.a(SchemaElement.class, s7_2.a);
    build.a(m2_2.class, a4_2.a);
    build.a(l2_2.class, b4_2.a);
    build.a(ge_2.class, h9_2.a);
    build.a(fe_2.class, g9_2.a);
    build.a(je_2.class, j9_2.a);
    build.a(ke_2.class, k9_2.a);
    build.a(cd_2.class, b8_2.a);
    build.a(fd_2.class, e8_2.a);
    build.a(dd_2.class, c8_2.a);
    build.a(ed_2.class, d8_2.a);
    build.a(eb_2.class, f6_2.a);
    build.a(SchemaItem.class, g4_2.a);
    build.a(s2_2.class, h4_2.a);
    build.a(db_2.class, e6_2.a);
    build.a(ya_2.class, b6_2.a);
    build.a(vc_2.class, u7_2.a);
    build.a(xc_2.class, w7_2.a);
    build.a(wc_2.class, v7_2.a);
    build.a(p2_2.class, c4_2.a);
    build.a(o2_2.class, d4_2.a);
    build.a(ec_2.class, d7_2.a);
    build.a(fc_2.class, e7_2.a);
    build.a(gc_2.class, f7_2.a);
    build.a(e2_2.class, s3_2.a);
    build.a(d2_2.class, SixFieldRecordEncoder.INSTANCE);
    build.a(bc_2.class, a7_2.a);
    build.a(cc_2.class, b7_2.a);
    build.a(dc_2.class, c7_2.a);
    build.a(c2_2.class, q3_2.a);
    build.a(b2_2.class, r3_2.a);
    build.a(hc_2.class, g7_2.a);
    build.a(ic_2.class, h7_2.a);
    build.a(jc_2.class, i7_2.a);
    build.a(kc_2.class, j7_2.a);
    build.a(g2_2.class, u3_2.a);
    build.a(f2_2.class, v3_2.a);
    build.a(ee_2.class, e9_2.a);
    build.a(de_2.class, f9_2.a);
  }
}
