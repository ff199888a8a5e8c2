/*
 * Holds the server error codes as string constants, so callers can compare response codes by name
 * instead of by literal. Each constant's name is code followed by its own value, so code05001
 * holds "05001". They are strings rather than ints because many begin with zero, and an int would
 * drop that digit.
 */
package com.syverex.la.teacher.base.constants;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants that
 * get inlined into the classes that use them; changing a value means rebuilding those callers too.
 */
public interface ErrorCodes {

    /**
     * Compare incoming codes with equals or TextUtils.equals, not ==, since a string read from a
     * response is a different object from this constant.
     */
    String code03017 = "03017";
    String code03019 = "03019";
    String code03020 = "03020";
    String code03030 = "03030";
    String code03031 = "03031";
    String code04002 = "04002";
    String code04003 = "04003";
    String code04004 = "04004";
    String code04005 = "04005";
    String code05001 = "05001";
    String code05002 = "05002";
    String code05003 = "05003";
    String code05004 = "05004";
    String code05005 = "05005";
    String code05006 = "05006";
    String code05007 = "05007";
    String code05008 = "05008";
    String code05009 = "05009";
    String code05010 = "05010";
    String code05011 = "05011";
    String code05012 = "05012";
    String code05013 = "05013";
    String code05014 = "05014";
    String code05015 = "05015";
    String code05016 = "05016";
    String code05017 = "05017";
    /**
     * The declaration order is not numeric: codes sharing the same first two digits appear in
     * several separate runs, so check the whole list before adding a code so that no value is
     * declared twice.
     */
    String code01001 = "01001";
    String code12010 = "12010";
    String code12011 = "12011";
    String code12012 = "12012";
    String code12013 = "12013";
    String code13001 = "13001";
    String code13002 = "13002";
    String code13003 = "13003";
    String code13004 = "13004";
    String code13005 = "13005";
    String code13006 = "13006";
    String code13007 = "13007";
    String code13008 = "13008";
    String code13009 = "13009";
    String code13011 = "13011";
    String code14001 = "14001";
    String code14002 = "14002";
    String code14003 = "14003";
    String code14004 = "14004";
    String code14005 = "14005";
    String code14006 = "14006";
    String code14007 = "14007";
    String code14008 = "14008";
    String code14009 = "14009";
    String code15001 = "15001";
    String code15002 = "15002";
    String code15003 = "15003";
    String code05018 = "05018";
    String code05019 = "05019";
    String code05020 = "05020";
    String code05026 = "05026";
    String code06001 = "06001";
    String code07004 = "07004";
    String code08001 = "08001";
    String code09001 = "09001";
    String code11001 = "11001";
    String code11002 = "11002";
    String code11003 = "11003";
    String code11004 = "11004";
    String code11005 = "11005";
    String code11006 = "11006";
    String code11007 = "11007";
    String code11008 = "11008";
    String code11009 = "11009";
    String code12001 = "12001";
    String code12002 = "12002";
    String code12003 = "12003";
    String code12004 = "12004";
    String code12005 = "12005";
    String code12006 = "12006";
    String code12007 = "12007";
    String code12008 = "12008";
    String code12009 = "12009";
    /**
     * code01002 is declared here, away from code01001 above and code01003 below, so searching by
     * value is more reliable than scanning by position.
     */
    String code01002 = "01002";
    String code21001 = "21001";
    String code21002 = "21002";
    String code23001 = "23001";
    String code02001 = "02001";
    String code02006 = "02006";
    String code02003 = "02003";
    String code02004 = "02004";
    String code02005 = "02005";
    String code03018 = "03018";
    String code05025 = "05025";
    String code99999 = "99999";
    String code16001 = "16001";
    String code16002 = "16002";
    String code17001 = "17001";
    String code17002 = "17002";
    String code18001 = "18001";
    String code18002 = "18002";
    String code19001 = "19001";
    String code19002 = "19002";
    String code19003 = "19003";
    String code20001 = "20001";
    String code20002 = "20002";
    String code20003 = "20003";
    String code20011 = "20011";
    String code20006 = "20006";
    String code20007 = "20007";
    String code20008 = "20008";
    String code20010 = "20010";
    String code22001 = "22001";
    String code14013 = "14013";
    String code14014 = "14014";
    String code14015 = "14015";
    String code14010 = "14010";
    String code14011 = "14011";
    String code14012 = "14012";
    String code13010 = "13010";
    String code13012 = "13012";
    /**
     * Codes 01003 through 01010 form one consecutive run, and 03001 through 03016 follow in
     * another, with 03016 placed before 03010.
     */
    String code01003 = "01003";
    String code01004 = "01004";
    String code01005 = "01005";
    String code01006 = "01006";
    String code01007 = "01007";
    String code01008 = "01008";
    String code01009 = "01009";
    String code01010 = "01010";
    String code03001 = "03001";
    String code03002 = "03002";
    String code03003 = "03003";
    String code03004 = "03004";
    String code03005 = "03005";
    String code03006 = "03006";
    String code03007 = "03007";
    String code03008 = "03008";
    String code03009 = "03009";
    String code03016 = "03016";
    String code03010 = "03010";
    String code03011 = "03011";
    String code03012 = "03012";
    String code03013 = "03013";
    String code03014 = "03014";
    /**
     * New codes can go anywhere in the interface because order does not affect the values, but
     * each name should keep matching its value.
     */
    String code03015 = "03015";
}
