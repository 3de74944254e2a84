/*
 * Defines the fixed menu groups, each with a numeric id, a display name and an array of item ids.
 */
package com.norvidor.doctor.activity.home.logic;

public enum MenuGroup {
	
	GROUP_MINE(0,"我的应用", new int[]{
	}),
	/**
	 * Declared second although its id is 5, so values() and ordinal() follow declaration order,
	 * not groupId.
	 */
	GROUP_FIVE(5,"代谢综合症", new int[]{
			500,
			504,
			501,
			502,
			503			
	}),
	GROUP_ONE(1, "健康监测", new int[]{
			100, 
			102, 
			101, 
			104, 
			107,
			105,
			103,
			109,
			110	
	}),
	/**
	 * Item ids need not share the group's hundreds digit: 309 is here and 111 is under
	 * GROUP_THREE.
	 */
	GROUP_TWO(2, "健康评估", new int[]{
			200, 
			205, 
			204, 
			201, 
			202, 
			203,
			206,
			207  ,
			309
	}), 
	GROUP_THREE(3, "健康干预", new int[]{
			300,
			307,
			301,   
			303,
			302, 
			305,
			306,
			308,
			111,
			310,
			311,
			312,
			313,
			314
	}),
	GROUP_FOUR(4, "保险理赔", new int[] {
			400,
			401,
			402,
			403,
			404
	}),
	GROUP_SIX(6,"健康定制", new int[]{
			600,
			601,
			602
	});

	private final String groupName;

	private final int groupId;

	private final int[] groups;

	private MenuGroup(int id, String groupName, int[] groups) {
		this.groupId = id;
		this.groupName = groupName;
		this.groups = groups;
	}

	public int getGroupId() {
		return groupId;
	}
	
	public String getGroupName() {
		return groupName;
	}

	/**
	 * Returns a copy so callers cannot alter the constant's shared array.
	 */
	public int[] getGroups() {
		return groups.clone();
	}
}
