/*
 * A named item with an id that implements Selectable3 and always reports itself as selectable.
 */
package com.Zaltalin.TgApp;

public class SelectableItem2 implements Selectable3 {

	private int id;
	private String name;

	public SelectableItem2 (int id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public int getId() {
		return id;
	}
	
}
