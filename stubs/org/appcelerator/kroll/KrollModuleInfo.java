// Stand-in for the runtime's KrollModuleInfo: what an application registers about a native module.
package org.appcelerator.kroll;

public class KrollModuleInfo {
	/**
	 * Unlike the runtime class, only name, id and version have getters here.
	 */
	private final String name, id, guid, version, description, author, license, copyright;

	public KrollModuleInfo(String name, String id, String guid, String version, String description,
			String author, String license, String copyright) {
		this.name = name;
		this.id = id;
		this.guid = guid;
		this.version = version;
		this.description = description;
		this.author = author;
		this.license = license;
		this.copyright = copyright;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getVersion() {
		return version;
	}
}
