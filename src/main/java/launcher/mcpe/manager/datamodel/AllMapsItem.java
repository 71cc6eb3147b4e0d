/*
 * Holds a map name and a category as a mutable pair: the constructor sets both, and either can be
 * replaced later through its setter.
 */
package launcher.mcpe.manager.datamodel;

public class AllMapsItem {
	private String name;
	private String category;

	public AllMapsItem(String name, String category) {
		this.name = name;
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
