/*
 * Parses an INI file into an insertion-ordered map from section name to an ordered key/value map.
 * Each line is fed to parseLine, which tracks the section currently open. The lookup methods then
 * read from the finished maps.
 */
package com.fennolor.filemanage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class IniReader {
	protected Map<String, Map<String, String>> sections = new LinkedHashMap<String, Map<String, String>>();
	private transient String currentSecion;
	private transient Map<String, String> current;
	private String[] notes = { ";", "#", "//" };

	/**
	 * A missing file, or a path that is a directory, leaves sections empty instead of throwing.
	 */
	public IniReader(String filename) throws IOException {
		BufferedReader reader = null;
		try {
			File file = new File(filename);
			if(file.exists() && file.isFile()){
				reader = new BufferedReader(new FileReader(file));
				read(reader);
				reader.close();
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}

	public boolean containsKey(String section, String key) {
		Map<String, String> example = sections.get(section);
		if (example != null) {
			return example.get(key) != null;
		} else {
			return false;
		}
	}

	public String getValue(String section, String key) {
		Map<String, String> example = sections.get(section);
		if (example == null) {
			return null;
		}
		return example.get(key);
	}

	public void parseLine(String line) {
		line = line.trim();
		// Opens a new section. A name that repeats replaces the earlier section's map, and
		// key/value lines before the first header are dropped.
		if (line.matches("\\[.*\\]")) {
			currentSecion = line.replaceFirst("\\[(.*)\\]", "$1");
			current = new LinkedHashMap<String, String>();
			sections.put(currentSecion.trim(), current);
		} else if (line.matches(".*=.*")) {
			// Only lines with '=' get here; lines without one, including most comments, are
			// ignored.
			if (line.startsWith("#"))
				return;
			if (current != null) {
				// strip trailing comments
				for (String note : notes) {
					// Each marker is cut in turn, so "a=1 ; x // y" becomes "a=1 ". A value
					// holding '#' or '//' is cut there too.
					int pos = line.indexOf(note);
					if (pos != -1) {
						line = line.substring(0, pos);
					}
				}


				// Skips the line if cutting removed the '='.
				if (line.length() > 0 && line.indexOf("=") != -1) {
					// Splits at the first '=' only, so "k = b=c" stores key "k" with value "b=c".
					String[] keyValue = line.split("=", 2);
					current.put(keyValue[0].trim(), keyValue[1].trim());
				}
			}
		}
	}

	public void read(BufferedReader reader) throws IOException {
		for (String line; (line = reader.readLine()) != null;) {
			parseLine(line);
		}
	}

	/**
	 * Returns the live map, so changes to it show in later lookups.
	 */
	public Map<String, Map<String, String>> getSections() {
		return sections;
	}

	public Map<String, String> getValues(String section) {
		return sections.get(section);
	}

	public Set<String> sectionKeys() {
		return sections.keySet();
	}
}
