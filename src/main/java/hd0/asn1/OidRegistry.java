/*
 * Interface constants built by static helpers when the interface is initialized, in declaration
 * order. ROOT_OID is the last literal Oid built in createRootOid. SUB_OID, OID_E and OID_F come
 * from Oids once their helpers run. OID_C, OID_D, OID_G and OID_H are taken straight from Oids.
 * loaded is true after registerExtraOids completes.
 */
package hd0.asn1;

import der.Oid;

import app.view2.Oids;

public interface OidRegistry {
    Oid ROOT_OID = createRootOid();

    /**
     * Two base Oids each get branches 1 through 5 before two further literal Oids are built. The
     * method returns the second of those two.
     */
    static Oid createRootOid() {
        Oid oid = new Oid("1.3.6.1.4.1.8301.3.1.3.5.3.2");
        oid.branch("1");
        oid.branch("2");
        oid.branch("3");
        oid.branch("4");
        oid.branch("5");
        Oid subOid = new Oid("1.3.6.1.4.1.8301.3.1.3.3");
        subOid.branch("1");
        subOid.branch("2");
        subOid.branch("3");
        subOid.branch("4");
        subOid.branch("5");
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.1");
        return new Oid("1.3.6.1.4.1.8301.3.1.3.4.2");
    }

    Oid SUB_OID = createSubOid();

    /**
     * Three literal Oids are built before the result is taken from Oids.SUB_OID.
     */
    static Oid createSubOid() {
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return Oids.SUB_OID;
    }

    Oid OID_C = Oids.OID_C;
    Oid OID_D = Oids.OID_D;
    Oid OID_E = createOidE();

    static Oid createOidE() {
        Oid base1 = Oids.BASE_OID;
        Oid base2 = Oids.BASE_OID;
        Oid base3 = Oids.BASE_OID;
        Oid base4 = Oids.BASE_OID;
        return Oids.OID_E;
    }

    Oid OID_F = createOidF();

    static Oid createOidF() {
        Oid base1 = Oids.BASE_OID;
        Oid base2 = Oids.BASE_OID;
        Oid base3 = Oids.BASE_OID;
        Oid base4 = Oids.BASE_OID;
        return Oids.OID_F;
    }

    Oid OID_G = Oids.OID_G;
    Oid OID_H = Oids.OID_H;
    boolean loaded = registerExtraOids();

    /**
     * Builds ten Oids under one arc, ending in 1 to 10, and returns true to initialize loaded.
     */
    static boolean registerExtraOids() {
        new Oid("2.16.840.1.114027.80.5.1.1");
        new Oid("2.16.840.1.114027.80.5.1.2");
        new Oid("2.16.840.1.114027.80.5.1.3");
        new Oid("2.16.840.1.114027.80.5.1.4");
        new Oid("2.16.840.1.114027.80.5.1.5");
        new Oid("2.16.840.1.114027.80.5.1.6");
        new Oid("2.16.840.1.114027.80.5.1.7");
        new Oid("2.16.840.1.114027.80.5.1.8");
        new Oid("2.16.840.1.114027.80.5.1.9");
        new Oid("2.16.840.1.114027.80.5.1.10");
        return true;
    }
}
