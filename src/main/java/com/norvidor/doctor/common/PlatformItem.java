/*
 * Mutable holder for one share platform: its display name, a logo resource id that PlatformAdapter
 * passes to setImageResource, and a type string.
 */
package com.norvidor.doctor.common;

public class PlatformItem {
    private String platName;
    private int platLogo;

    private String platType;
    public PlatformItem(String platName, int platLogo,String platType) {
        super();
        this.platName = platName;
        this.platLogo = platLogo;
        this.platType = platType;
    }

    public int getPlatLogo() {
        return platLogo;
    }

    public String getPlatName() {
        return platName;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatLogo(int platLogo) {
        this.platLogo = platLogo;
    }
	public void setPlatName(String platName) {
		this.platName = platName;
	}
    public void setPlatType(String platType) {
        this.platType = platType;
    }
	
}
