#!/usr/bin/env bash
# Run by Maven (generate-sources of this module), after the AARs are copied to target/aars.
# 1. Unpacks each AAR and puts its classes.jar and libs/*.jar into target/classes.
# 2. Links the app's manifest, res/ and assets/ with the libraries' res/ (Debian's aapt v1,
#    against the framework-res.apk of android-framework-res) into target/resources.ap_,
#    and writes each library's R class into target/gen. The app's own R.java stays the
#    project's file: a values/public.xml made from it gives each resource that res/
#    defines (and every R.id) its number from R.java, and aapt's copy of R is dropped.
# 3. Points Robolectric at the manifest and the resource package (test_config.properties).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
main=$(cd "$here/../src/main" && pwd)
t=$here/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/gen"
mkdir -p "$t/aar" "$t/gen" "$t/classes/com/android/tools"

res=() packages=()
for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  rm -rf "$t/classes/META-INF"
  [ -d "$d/res" ] || continue
  # aapt2-only forms that aapt v1 rejects: <id name=".."/> in values, format on android: attrs.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
  # Layouts that use @id/x before @+id/x: the libraries' ids are declared up front (below).
  [ -f "$d/R.txt" ] && awk '$2 == "id" { print $3 }' "$d/R.txt" >> "$t/aar/ids.txt"
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done

# The app's res/, with public.xml and the ids of R.java added (target/res).
rm -rf "$t/res"; cp -r "$main/res" "$t/res"; mkdir -p "$t/res/values"
perl - "$main/java/com/valterix/invoicemaker/R.java" "$t/res" <<'PERL'
use strict; use warnings;
my ($rjava, $res) = @ARGV;
my (%r, $type);
open my $in, '<', $rjava or die "$rjava: $!";
while (<$in>) {
  $type = $1 if /static final class (\w+)/;
  $r{$type}{$1} = $2 if /static final int (\w+) = (\d+);/;
}
my %defined;
for my $dir (glob "$res/*") {
  my ($t) = $dir =~ m{/([a-z]+)[^/]*$};
  for my $f (glob "$dir/*") {
    if ($t ne 'values') { my ($n) = $f =~ m{/([^/.]+)[^/]*$}; $defined{$t}{$n} = 1; next }
    local $/; open my $h, '<', $f or die; my $x = <$h>;
    while ($x =~ /<([\w-]+)\s([^>]*?)\bname="([^"]+)"/g) {
      my ($tag, $attrs, $n) = ($1, $2, $3);
      next if $n =~ /^android:/ || $tag =~ /^(public|declare-styleable|eat-comment|skip)$/;
      if ($tag eq 'item') { next unless $attrs =~ /type="(\w+)"/; $tag = $1 }
      $tag = 'array' if $tag =~ /-array$/;
      $defined{$tag}{$n} = 1;
    }
  }
}
$defined{id}{$_} = 1 for keys %{$r{id}};
open my $ids, '>', "$res/values/r_ids.xml" or die;
print $ids "<resources>\n", (map { "  <item type=\"id\" name=\"$_\"/>\n" } sort keys %{$r{id}}), "</resources>\n";
open my $pub, '>', "$res/values/public.xml" or die;
print $pub "<resources>\n";
# anim is left out: R.java gives it type 0x01, which aapt v1 keeps for attr; no code reads R.anim.
for my $t (sort grep { $_ ne 'anim' } keys %defined) {
  for my $n (sort keys %{$defined{$t}}) {
    (my $m = $n) =~ tr/.-/__/;
    printf $pub "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $t, $n, $r{$t}{$m} if defined $r{$t}{$m};
  }
}
print $pub "</resources>\n";
PERL

mkdir -p "$t/aar/ids/values"
{ echo '<resources>'
  sort -u "$t/aar/ids.txt" | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$t/aar/ids/values/ids.xml"

assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -S "$t/res" "${res[@]}" -S "$t/aar/ids" "${assets[@]}" \
  -I "$framework" -F "$t/resources.ap_" -J "$t/gen" --extra-packages "$extra"
rm -f "$t/gen/com/valterix/invoicemaker/R.java"

cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.valterix.invoicemaker
EOF
