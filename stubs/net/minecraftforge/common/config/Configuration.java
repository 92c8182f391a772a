// Stand-in for Forge 1.12.2's Configuration (stubs/): a plain text file of categories and values.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The file holds "# comment" lines, "[category]" headers and "name=value" lines; a user may edit
 * the values.
 */
public class Configuration {
	/**
	 * Reads and writes plain name=value lines, not Forge's typed entries such as I:name=value
	 * inside braced categories, so Forge's own files do not parse here.
	 */
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
	private boolean changed;

	/**
	 * Unlike Forge, the constructor does not load the file, so load must be called first.
	 */
	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (!file.exists())
			return;
		ConfigCategory category = null;
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]"))
					category = getCategory(line.substring(1, line.length() - 1));
				else if (category != null && !line.startsWith("#") && line.contains("="))
					category.put(line.substring(0, line.indexOf('=')).trim(), new Property(line.substring(line.indexOf('=') + 1)));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public ConfigCategory getCategory(String category) {
		if (!categories.containsKey(category))
			categories.put(category, new ConfigCategory());
		return categories.get(category);
	}

	private Property get(String name, String category, Object defaultValue) {
		ConfigCategory values = getCategory(category);
		if (!values.containsKey(name)) {
			values.put(name, new Property(String.valueOf(defaultValue)));
			changed = true;
		}
		return values.get(name);
	}

	/**
	 * The comment argument is dropped here, whereas Forge saves it above the property.
	 */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		return Math.max(minValue, Math.min(maxValue, get(name, category, defaultValue).getInt()));
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		return Math.max(minValue, Math.min(maxValue, (float) get(name, category, defaultValue).getDouble()));
	}

	public void setCategoryComment(String category, String comment) {
		getCategory(category).comment = comment;
	}

	public void setCategoryPropertyOrder(String category, List<String> order) {
		ConfigCategory values = getCategory(category);
		Map<String, Property> rest = new LinkedHashMap<String, Property>(values);
		values.clear();
		for (String name : order)
			if (rest.containsKey(name))
				values.put(name, rest.remove(name));
		values.putAll(rest);
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		StringBuilder out = new StringBuilder();
		for (Map.Entry<String, ConfigCategory> category : categories.entrySet()) {
			if (!category.getValue().comment.isEmpty())
				out.append("# ").append(category.getValue().comment.replace("\n", "\n# ")).append('\n');
			out.append('[').append(category.getKey()).append("]\n");
			for (Map.Entry<String, Property> property : category.getValue().entrySet())
				out.append(property.getKey()).append('=').append(property.getValue().value).append('\n');
			out.append('\n');
		}
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
			changed = false;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
