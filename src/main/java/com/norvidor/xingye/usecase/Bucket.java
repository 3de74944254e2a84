/*
 * Maps each kind of stored file to a pair of strings, a bucket name and a path, read through
 * bucket() and path(). Every constant overrides both methods, so a new constant must implement
 * both.
 */
package com.norvidor.xingye.usecase;

public enum Bucket {
    IDENTITY_IMG {
        @Override
        public String bucket() {
            return "belvodor";
        }

        @Override
        public String path() {
            return "identity_img";
        }
    },
    SIGNATURE_IMG {
        @Override
        public String bucket() {
            return "belvodor";
        }

        @Override
        public String path() {
            return "signature_img";
        }
    },
    HEALTH_RECORD {
        @Override
        public String bucket() {
            return "belvodor";
        }

        @Override
        public String path() {
            return "health_record";
        }
    },
    RELATION_IMG {
        @Override
        public String bucket() {
            return "belvodor";
        }

        @Override
        public String path() {
            return "relation_img";
        }
    },
    BANK_IMG {
        @Override
        public String bucket() {
            return "belvodor";
        }

        @Override
        public String path() {
            return "bank_img";
        }
    },
    MEDICAL_IMG {
        @Override
        public String bucket() {
            return "belvodor";
        }

        @Override
        public String path() {
            return "medical_img";
        }
    },
    AUDIO {
        @Override
        public String bucket() {
            return "belvodor";
        }

        @Override
        public String path() {
            return "audio_img";
        }
    },
    /**
     * ZHEB and JBT_OA share "norvidor-pub" and TPA names its own bucket; every constant above shares
     * "belvodor".
     */
    ZHEB {
        @Override
        public String bucket() {
            return "norvidor-pub";
        }

        @Override
        public String path() {
            return "zheb";
        }
    },
    JBT_OA {
        @Override
        public String bucket() {
            return "norvidor-pub";
        }

        @Override
        public String path() {
            return "jbt_oa";
        }
    },
    /**
     * TPA is the only constant whose path, "photoClaim", is camelCase rather than snake_case.
     */
    TPA {
        @Override
        public String bucket() {
            return "tpa";
        }

        @Override
        public String path() {
            return "photoClaim";
        }
    };

    /**
     * Returns the bucket name. Several constants share one name, so it alone does not identify a
     * constant.
     */
    public abstract String bucket();

    /**
     * Returns the path string, which differs for each constant; it is the value that tells two
     * constants in the same bucket apart.
     */
    public abstract String path();
}
