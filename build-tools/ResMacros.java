import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * aapt v1 predates aapt2's <macro> resources (used by material 1.11). For each AAR res/ folder
 * given, drops the <macro> definitions from values and writes each macro's value in place of
 * every @macro/name reference.
 * usage: java ResMacros.java <aar res dir>...
 */
public class ResMacros {
  public static void main(String[] args) throws Exception {
    // Matches only macros whose value has no '<', so a value holding child elements or markup is
    // left as it is.
    Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (String dir : args) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(Paths.get(dir))) {
        files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
      }
      // Macros from every file of the folder are gathered before any rewrite, so a reference may
      // use a macro defined in another file; a repeated name keeps the last value read.
      Map<String, String> macros = new HashMap<>();
      for (Path p : files) {
        Matcher m = def.matcher(Files.readString(p, StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
      if (macros.isEmpty()) continue;
      Pattern ref = Pattern.compile("@macro/([\\w.]+)");
      for (Path p : files) {
        String text = Files.readString(p, StandardCharsets.UTF_8);
        String out = def.matcher(text).replaceAll("");
        // Up to five passes, so a macro whose value is itself an @macro reference is resolved too.
        for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
          // quoteReplacement keeps $ and \ in a value literal.
          out = ref.matcher(out).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
        }
        // Files with nothing to change are not rewritten.
        if (!out.equals(text)) Files.writeString(p, out, StandardCharsets.UTF_8);
      }
    }
  }
}
