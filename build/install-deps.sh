#!/usr/bin/env bash
# System packages the Maven build needs (Debian 12): aapt 1 (Android 10 build-tools), the Android 10
# framework-res.apk it links against, unzip for the AARs. Run as root once per machine.
set -euo pipefail
need=()
for p in aapt android-framework-res unzip; do dpkg -s "$p" >/dev/null 2>&1 || need+=("$p"); done
if [ ${#need[@]} -gt 0 ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends "${need[@]}"
fi
