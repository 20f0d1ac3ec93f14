package com.evdelia.clientportal.ui.dashboard

// Sends the captured coordinates to the server and updates the location overlay with the result
internal suspend fun DashboardFragment.saveLocation(location: android.location.Location) {
    try {
        val res = clientRepo.updateCoordinates(location.latitude, location.longitude)
        // The view may be gone by the time the answer arrives; then there is nothing to update.
        val binding = _binding ?: return
        if (res.ok) {
            binding.locationOverlay.visibility = android.view.View.GONE
            android.widget.Toast.makeText(requireContext(), "Location saved!", android.widget.Toast.LENGTH_SHORT).show()
            viewModel.loadData()
        } else {
            binding.tvLocationStatus.text = res.message ?: "Failed to save location"
            // Re-enabled on failure so the user can retry; on success the overlay is hidden
            // instead.
            binding.btnShareLocation.isEnabled = true
        }
    } catch (e: Exception) {
        val binding = _binding ?: return
        binding.tvLocationStatus.text = "Error: ${e.message}"
        binding.btnShareLocation.isEnabled = true
    }
    // Runs after success, failure or an exception alike, so the spinner is always hidden once the
    // request ends.
    binding.locationProgress.visibility = android.view.View.GONE
}
